package com.fensazo.barrage.bean

/**
 * A stored colour pair ("blendent_lis"): a background colour and the text colour shown on it.
 */
class BlendentBean {
    var c_backgroundcolor: String = ""
    var c_textcolor: String = ""
}
