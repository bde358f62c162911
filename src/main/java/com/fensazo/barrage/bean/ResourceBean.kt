package com.fensazo.barrage.bean

/**
 * A stored online video or music: its name and the path of its downloaded file.
 */
class ResourceBean {
    var resource_name: String? = null
    var local_url: String? = null
}
