/*
 * Validates a SchemeStruct and dispatches it, by its queries' action type, to the app router
 * supplied through AnyDoorManager.getOutDepend(). route runs checkSchema first, so handleSchema
 * can assume the schema and its queries are non-null. handleSchemaAction then routes straight to
 * the path, shows a toast before routing, or builds an alert whose two buttons dispatch nested
 * SchemeStructs through the same method. A failed check or a missing router shows a toast, logs
 * under the AnyDoorService tag and returns false.
 */
package com.ss.android.anywheredoor.core

import android.app.Dialog
import android.content.Context
import android.text.TextUtils
import android.util.Log
import androidx.appcompat.app.AlertDialog
import com.bytedance.ultraman.m_settings.dialog.DialogStyler
import com.bytedance.ultraman.m_settings.support.EyeProtectionManager
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.ss.android.anywheredoor.model.struct.QueryStruct
import com.ss.android.anywheredoor.model.struct.SchemeStruct
import com.ss.android.anywheredoor.utils.AnyDoorUtils
import com.ss.android.anywheredoor_api.core.AnyDoorManager

object RouterHelper {

    /**
     * Stops at the first failing check, in this order: null struct, empty path (TextUtils.isEmpty
     * treats null and "" alike), then null queries; each failure both toasts and logs.
     */
    private fun checkSchema(schema: SchemeStruct?): Boolean {
        if (schema == null) {
            AnyDoorUtils.showToast("schema is null")
            Log.e("AnyDoorService", "schema is null")
            return false
        }

        if (TextUtils.isEmpty(schema.path)) {
            AnyDoorUtils.showToast("schema's path is null")
            Log.e("AnyDoorService", "schema's path is null")
            return false
        }

        if (schema.queries == null) {
            AnyDoorUtils.showToast("schema's query is null")
            Log.e("AnyDoorService", "schema's query is null")
            return false
        }

        return true
    }

    @JvmStatic
    fun showDialog(alertDialog: AlertDialog) {
        val dialog: Dialog = alertDialog
        alertDialog.show()
        // Bottom-sheet dialogs get the BOTTOM_SHEET mask position; any other dialog is styled with
        // a null position.
        if (dialog is BottomSheetDialog) {
            DialogStyler.applyStyle(dialog, EyeProtectionManager.MaskPosition.BOTTOM_SHEET)
        } else {
            DialogStyler.applyStyle(dialog, null)
        }
    }

    @JvmStatic
    fun route(schema: SchemeStruct?, context: Context): Boolean {
        // 校验scheme结构体
        if (!checkSchema(schema)) {
            return false
        }

        // The !! is safe to reach only because checkSchema just rejected a null schema.
        return handleSchema(schema!!, context)
    }

    private fun handleSchema(schema: SchemeStruct, context: Context): Boolean {
        // queries is known non-null here only because route already ran checkSchema.
        return handleSchemaAction(schema, schema.queries!!.actionType, context)
    }

    /**
     * The schema is nullable because alert buttons re-enter here with nested structs that never
     * pass through checkSchema.
     */
    private fun handleSchemaAction(
        schema: SchemeStruct?,
        actionType: Int,
        context: Context
    ): Boolean {
        // The router is looked up on every call, including each nested call from an alert button.
        var router = AnyDoorManager.getOutDepend().getRouter()

        if (router == null) {
            AnyDoorUtils.showToast("app's router is null")
            Log.e("AnyDoorService", "app's router is null")
            return false
        }

        when (actionType) {
            QueryStruct.ACTION_TYPE_NONE -> {
                // A null schema falls back to an empty path.
                val path = schema?.path ?: ""
                router.startRoute(path, context)
                return true
            }

            QueryStruct.ACTION_TYPE_ALERT -> {
                val alertTitle = schema?.queries?.alertTitle
                val alertDescription = schema?.queries?.alertDescription
                val alertActions = schema?.queries?.alertButtonActions
                val alertTitles = schema?.queries?.alertButtonTitles

                val builder = AlertDialog.Builder(context)
                builder.setTitle(alertTitle)
                builder.setMessage(alertDescription)
                // Buttons are added only when both lists hold exactly two entries, or the dialog
                // shows just its title and message. Example: titles ["Cancel","OK"] with two
                // actions makes index 0 the negative button and index 1 the positive, so tapping
                // OK dismisses and dispatches alertActions[1], treated as ACTION_TYPE_NONE if its
                // queries are null.
                if (alertTitles?.size == 2 && alertActions?.size == 2) {
                    builder.setNegativeButton(alertTitles[0]) { d, _ ->
                        d?.dismiss()
                        handleSchemaAction(
                            alertActions[0],
                            alertActions[0].queries?.actionType
                                ?: QueryStruct.ACTION_TYPE_NONE,
                            context
                        )
                    }
                    builder.setPositiveButton(alertTitles[1]) { d, _ ->
                        d?.dismiss()
                        handleSchemaAction(
                            alertActions[1],
                            alertActions[1].queries?.actionType
                                ?: QueryStruct.ACTION_TYPE_NONE,
                            context
                        )
                    }
                }
                val dialog = builder.create()
                showDialog(dialog)

                // The outer path is routed right after the dialog is shown, without waiting for a
                // button press.
                val path = schema?.path ?: ""
                router.startRoute(path, context)

                return false
            }

            QueryStruct.ACTION_TYPE_TOAST -> {
                val toastDescription = schema?.queries?.toastDescription
                // The toast is shown first, then the path is routed.
                AnyDoorUtils.showToast(toastDescription)

                val path = schema?.path ?: ""
                router.startRoute(path, context)

                return true
            }
            else -> {
                // Unknown action types only toast: there is no routing and no log.
                AnyDoorUtils.showToast("unknown ActionType")
                return true
            }
        }
    }


}
