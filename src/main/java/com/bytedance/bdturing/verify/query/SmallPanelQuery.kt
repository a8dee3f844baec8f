package com.bytedance.bdturing.verify.query

/**
 * A second-verify query whose page shows in the small panel (272dp high, see TwiceVerifyWebActivity).
 */
abstract class SmallPanelQuery : Query2()
