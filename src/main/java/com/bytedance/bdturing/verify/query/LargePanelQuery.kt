package com.bytedance.bdturing.verify.query

/**
 * A second-verify query whose page shows in the large panel (304dp high, see TwiceVerifyWebActivity).
 */
abstract class LargePanelQuery : Query2()
