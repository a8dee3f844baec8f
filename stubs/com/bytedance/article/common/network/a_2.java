// Stand-in for the maker's network client of the SDKs (not served by any registry): the default
// client the push start-up sets; the push stand-in sends nothing over it.
package com.bytedance.article.common.network;

public class a_2 extends com.bytedance.common.utility.h {
}
