package com.bytedance.bdturing.verify.query

/**
 * A second-verify query whose page shows in the medium panel (290dp high, see TwiceVerifyWebActivity).
 */
abstract class MediumPanelQuery : Query2()
