/*
 * Holds the application as a video play holder listener; decode Base64-decodes its input, XORs
 * each byte with 0x6f and rebuilds a string.
 */
package com.lantelor.lovespouse.base

import java.util.Base64
import x4.VideoPlayHolder

class CallScreenListener(@JvmField val application: MyApplication) : VideoPlayHolder.Listener {

    companion object {
        @JvmStatic
        fun decode(s: String): String {
            val bs = Base64.getDecoder().decode(s)
            for (index in bs.indices) {
                bs[index] = (bs[index].toInt() xor 0x6f).toByte()
            }
            return String(bs)
        }
    }
}
