/*
 * Result model whose parameter list names a single "status" entry, with no fields or mapping
 * helper of its own.
 */
package com.bytedance.ies.xbridge.account

import com.bytedance.ies.xbridge.model.results.BaseModel

class EmptyStatusResult : BaseModel() {
    override fun provideParamList(): List<String> {
        return listOf(
            "status"
        )
    }

    companion object
}
