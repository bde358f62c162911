package com.fensazo.barrage

import com.google.gson.reflect.TypeToken
import com.gtdev5.geetolsdk.mylibrary.beans.ListResultBean
import com.fensazo.barrage.bean.ResourceBean

/**
 * The type of the stored online music list, read by MainActivity.initmusic.
 */
class MusicTurnsType : TypeToken<ListResultBean<ResourceBean>>()
