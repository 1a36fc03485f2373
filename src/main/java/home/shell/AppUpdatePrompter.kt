/*
 * Shows a dialog that the user cannot dismiss, saying an app update is available, and sends them
 * to a store page when its button is tapped. showForceUpdateDialog builds the dialog from two
 * inflated layouts and wires the button to openStoreUrl, which fires a view intent for the given
 * URL.
 */
package home.shell

import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.valvirex.mobile.bananarepublic.R
import com.paypal.pyplcheckout.R as PaypalR

/**
 * Controls force update process.
 */
class AppUpdatePrompter {

    companion object {
        fun openStoreUrl(updateUrl: String, activity: AppCompatActivity) {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(updateUrl))
            // The flag lets the view intent start in its own task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            activity.startActivity(intent)
        }

        fun showForceUpdateDialog(userMessage: String?, activity: AppCompatActivity) {
            val inflater = LayoutInflater.from(activity)
            val v1 = inflater.inflate(R.layout.dialog_layout_title, null)
            val v2 = inflater.inflate(R.layout.dialog_layout_button_1, null)
            val alert = AlertDialog.Builder(activity)
                .setCustomTitle(v1)
                .setView(v2)
                .setMessage(userMessage)
                .setCancelable(false)
                .create()

            v1.findViewById<TextView>(R.id.dialog_title).setText(R.string.alert_title_update_available)
            v2.findViewById<Button>(PaypalR.id.dialog_button).setText(R.string.alert_update_button)
            // The click opens the store but does not dismiss the dialog, so together with
            // setCancelable(false) the dialog stays on screen.
            v2.findViewById<Button>(PaypalR.id.dialog_button).setOnClickListener {
                openStoreUrl(
                    activity.getString(R.string.appUpdateUrl) + "com.valvirex.mobile.bananarepublic",
                    activity
                )
            }
            // AlertDialog creates its message view only when shown, so the message lookup below
            // must come after show(); the safe calls handle a null result.
            alert.show()

            // Center align the alert dialog text
            val messageText = alert.findViewById<TextView>(android.R.id.message)
            messageText?.gravity = android.view.Gravity.CENTER_HORIZONTAL
            messageText?.setTextAppearance(R.style.TextAppearance_KillSwitch_ForceUpdateAlert)
        }
    }
}
