package com.fensazo.barrage.adapter

/**
 * The background colour swatches, shown and marked as the text colour ones are.
 */
class backgroundColorAdapter(layoutResId: Int, data: List<String>?, selectposition: Int) :
    TextColorAdapter(layoutResId, data, selectposition)
