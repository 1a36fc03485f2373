package com.garnora.granifysdk.state

import android.content.Context
import android.content.SharedPreferences

import com.garnora.granifysdk.models.Cart

import java.util.Date
import java.util.UUID

class ShopperInfo(context: Context) {
    var cart = Cart.create(mapOf(), Date())
    /**
     * Throws when no uuid is stored and the commit fails.
     */
    val uuid: String = this.getUUID(context) ?: throw java.lang.IllegalArgumentException("Required value was null.")

    private fun generateUUID(editor: SharedPreferences.Editor): String? {
        val value = UUID.randomUUID().toString()
        // Key must match the one read in getUUID.
        editor.putString("uuid", value)

        // commit synchronously and only return the uuid if it was stored
        return if (editor.commit()) {
            value
        } else {
            null
        }
    }

    private fun getUUID(context: Context): String? {
        // access app level storage
        val sharedPreferences = context.getSharedPreferences("Beltato", Context.MODE_PRIVATE)

        // read out uuid or generate if missing
        return sharedPreferences.getString("uuid", null) ?: run {
            val editor = sharedPreferences.edit()
            // Only reached when nothing is stored, so the same uuid persists across instances.
            generateUUID(editor)
        }
    }

}
