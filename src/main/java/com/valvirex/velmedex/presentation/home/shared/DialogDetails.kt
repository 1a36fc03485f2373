/*
 * Builds and shows a non-cancelable update dialog with a custom title view and a single-button
 * body. The button opens an update URL through redirectPlayStore. showForceUpdateDialog inflates
 * both layouts, wires the button, and shows the dialog only while the activity is not finishing.
 * Only after showing does it restyle the dialog's built-in message view.
 */
package com.valvirex.velmedex.presentation.home.shared

import android.content.Intent
import android.net.Uri
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.valvirex.velmedex.R

class DialogDetails {
    companion object {
        fun showForceUpdateDialog(userMessage: String?, activity: AppCompatActivity) {
            val layoutInflater: LayoutInflater = LayoutInflater.from(activity)
            val messageView = layoutInflater.inflate(R.layout.dialog_layout_title, null)
            val dialogButton = layoutInflater.inflate(R.layout.dialog_layout_button_1, null)
            // Because the dialog is not cancelable, back presses and outside touches do not close
            // it. The click listener never dismisses it either, so the button is the only action
            // the user has.
            val dialog: AlertDialog = AlertDialog.Builder(activity)
                .setCustomTitle(messageView)
                .setView(dialogButton)
                .setMessage(userMessage)
                .setCancelable(false)
                .create()

            messageView.findViewById<TextView>(R.id.dialog_title).setText(R.string.alert_title_update_available)

            dialogButton.findViewById<Button>(R.id.dialog_button).setText(R.string.alert_update_button)

            dialogButton.findViewById<Button>(R.id.dialog_button).setOnClickListener {
                val url =
                    activity.getString(R.string.appUpdateUrl) + "com.valvirex.mobile.bananarepublic"
                redirectPlayStore(url, activity)
            }

            // A finishing activity cannot host a new window, so in that case the dialog is built
            // but never shown.
            if (!activity.isFinishing) {
                dialog.show()
            }
            // The message TextView is looked up after show(). The safe calls leave styling out
            // when that view is absent, for example when the dialog was not shown.
            val messageText: TextView? = dialog.findViewById<TextView?>(android.R.id.message)
            messageText?.gravity = Gravity.CENTER_HORIZONTAL
            messageText?.setTextAppearance(R.style.TextAppearance_KillSwitch_ForceUpdateAlert)
        }

        fun redirectPlayStore(updateUrl: String, activity: AppCompatActivity) {
            val intent = Intent(
                Intent.ACTION_VIEW,
                Uri.parse(updateUrl)
            )
            // NEW_TASK launches the viewer for the URL in its own task rather than stacking it on
            // this activity's task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            activity.startActivity(intent)
        }
    }
}
