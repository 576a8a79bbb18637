/*
 * Shows a screen with an app's icon and name and links to its privacy policy and terms, wired for
 * consent. The fragment callbacks must run in order. onCreate reads the resource ids and the
 * preference-file name from the arguments. onCreateView inflates the layout, requires every child
 * view and keeps them in binding. onViewCreated fills the views and attaches click listeners. The
 * accept and action listeners share one SharedPreferences editor for the named file. The privacy
 * and terms links share one listener class, told apart by 0 and 1.
 */
package ads

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import java.util.Locale
import ro.priravik.zanthiumthefortuneteller.R
import support.ViewFinder
import views.AppInfoBinding

class AppInfoFragment : Fragment() {

    /**
     * Drawable id for the icon. It is null only when the fragment had no arguments, because getInt
     * returns 0 for a missing key.
     */
    var iconId: Int? = null
    /**
     * String id for the app name. Like iconId, it is null only without arguments.
     */
    var nameId: Int? = null
    /**
     * Name of the SharedPreferences file that the consent listeners write to.
     */
    var prefName: String? = null
    /**
     * Read from the "appPrivacyPolicies" argument and exposed as a plain Java field.
     */
    @JvmField var policiesKey: String? = null
    /**
     * Set in onCreateView. onViewCreated wires the views only when it is non-null.
     */
    var binding: AppInfoBinding? = null

    /**
     * Copies the launch arguments into fields before any view exists. If there are no arguments,
     * all four fields stay null.
     */
    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        val args = arguments
        if (args != null) {
            iconId = args.getInt("appIconId")
            nameId = args.getInt("appNameId")
            prefName = args.getString("appPrefName")
            policiesKey = args.getString("appPrivacyPolicies")
        }
    }

    /**
     * Each required child is looked up and the call fails fast with a NullPointerException naming
     * the missing id. Partial layouts therefore never reach the binding.
     */
    override fun onCreateView(
        layoutInflater: LayoutInflater,
        viewGroup: ViewGroup?,
    ): View {
        val view = layoutInflater.inflate(R.layout.app_info, viewGroup, false)
        val appIcon = ViewFinder.findChildViewById(view, R.id.app_icon) as ImageView?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.app_icon))
        val appName = ViewFinder.findChildViewById(view, R.id.app_name) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.app_name))
        val appNextPage = ViewFinder.findChildViewById(view, R.id.app_next_page) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.app_next_page))
        val appPrivacyPolicy = ViewFinder.findChildViewById(view, R.id.app_privacy_policy) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.app_privacy_policy))
        val appTermsOfService = ViewFinder.findChildViewById(view, R.id.app_terms_of_service) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.app_terms_of_service))
        val appTooltip = ViewFinder.findChildViewById(view, R.id.app_tooltip) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.app_tooltip))
        // This view and container_layout below are looked up only to require that they exist.
        // Their results are not kept.
        ViewFinder.findChildViewById(view, 2131361953) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131361953))
        val appTooltipExtras = ViewFinder.findChildViewById(view, R.id.app_tooltip_extras) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.app_tooltip_extras))
        ViewFinder.findChildViewById(view, R.id.container_layout) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.container_layout))
        // The layout's root must be a ConstraintLayout, or this cast throws.
        val constraintLayout = view as ConstraintLayout
        this.binding = AppInfoBinding(constraintLayout, appIcon, appName, appNextPage, appPrivacyPolicy, appTermsOfService, appTooltip, appTooltipExtras)
        return constraintLayout
    }

    override fun onViewCreated(view: View) {
        // The hosting context must be an AppCompatActivity, or this cast throws.
        val componentActivity = context as AppCompatActivity
        val sharedPreferences = componentActivity.getSharedPreferences(this.prefName, Context.MODE_PRIVATE)
        // One editor is created here and handed to both the accept and action listeners, so their
        // edits go to the same pending batch.
        val editor = sharedPreferences.edit()

        val binding = this.binding
        if (binding != null) {
            // When iconId is null, the icon is hidden instead of set.
            iconId?.let { icon ->
                (binding.iconView as ImageView).setImageDrawable(componentActivity.resources.getDrawable(icon, null))
            } ?: run {
                (binding.iconView as ImageView).visibility = View.GONE
            }
            // The message view's existing text is used as a format template with the name
            // substituted. For example, "Welcome to %s" with the name "Zed" becomes "Welcome to
            // Zed". Locale.US keeps the formatting independent of the device locale.
            nameId?.let { nameRes ->
                (binding.nameView as TextView).text = componentActivity.getString(nameRes)
                (binding.messageView as TextView).text = String.format(
                    Locale.US,
                    (binding.messageView as TextView).text.toString(),
                    componentActivity.getString(nameRes),
                )
            } ?: run {
                (binding.nameView as TextView).visibility = View.GONE
            }
            (binding.acceptView as TextView).setOnClickListener(ConsentAcceptListener(editor, componentActivity, this))
            (binding.actionView as TextView).setOnClickListener(DialogActionListener(editor, componentActivity))
            (binding.privacyLinkView as TextView).setOnClickListener(DialogActionListener(componentActivity, this, 0))
            (binding.termsLinkView as TextView).setOnClickListener(DialogActionListener(componentActivity, this, 1))
        }
    }
}
