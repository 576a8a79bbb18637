/*
 * Runs the single screen of a daily card reading: it restores the saved language and settings,
 * builds a per-user number, asks once for a launcher shortcut and inflates the layout into
 * `binding`. Each `onStart` reads the screen size, parks the card and panels off screen, can
 * compute a biorhythm score from the stored birth date, wires taps and sensors, and, once the
 * ad-free time has passed, sets up consent and a bottom banner. `predict` brings in a card picked
 * from the user number and the day of year, and `showResult` shows a text chosen from the smoothed
 * score. Left and up swipes put the card and panel away and restart the sensors. `onStart` must
 * run before `predict` and the swipes, because it sets `currentTime` and the screen size they use.
 */
package ro.priravik.zanthiumthefortuneteller

import C1.E_2
import C1.T_2
import consent.ConsentInfo

import F2.q_2

import adsdk.AdBanner
import adsdk.AdSize

import ads.AdManager
import ads.AdPosition
import ads.BannerAdListener
import ads.ConsentUpdateListener

import androidx.appcompat.app.AppCompatActivity

import V0.d0_2

import app.core.ListenerHolder as BackPressedCallback
import app.core.CardAnimationEnd
import app.core.ColorFadeUpdater as ColorFadeListener
import app.core.ListenerHolder
import app.core.MainLongClickListener
import app.core.QuoteFetchTask
import app.core.VersionCheckTask
import app.core.TiltCallback

import app.consent.ConsentInsetsListener

import consent.ConsentManager

import ui.ColorHolder as SplashScreenBinding

import detectors.BioRhythm
import detectors.HandDetector
import detectors.ShakeDetector

import android.animation.ValueAnimator
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.content.res.Resources
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.Point
import android.hardware.Sensor
import android.hardware.SensorManager
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.util.DisplayMetrics
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.view.animation.AnimationUtils
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.IconCompat
import androidx.core.view.ViewCompat

import d2.e_2

import java.io.InputStream
import java.util.Calendar

import kotlin.math.PI
import kotlin.math.abs
import kotlin.math.sin

import support.ViewFinder

import v1.a_2

class Main : AppCompatActivity() {
    var sensorManager: SensorManager? = null
    var shakeDetector: ShakeDetector? = null
    var handDetector: HandDetector? = null
    var useBio: Boolean = false
    var shakeEnabled:Boolean = true
    var handEnabled:Boolean = true
    var fiveClickEnabled:Boolean = true
    /**
     * Cleared when `onStart` computes a new bio score and when `hideCard` runs.
     */
    @JvmField var bioReady: Boolean = false
    var pendingRefresh: Boolean = false
    /**
     * Reset to 0 in `onStart` when the five-click listener is set, and again on an upward swipe.
     */
    var clickCount:Int = 0
    lateinit var bioValues: DoubleArray
    /**
     * Replaced in `onCreate` by the stored "key_birth_date"; the fallback there is this same
     * value.
     */
    var birthDate:Long = -2208996000000L
    /**
     * Score fed into `showResult`; in `onStart` it becomes the mean in `bioValues[7]`, and an
     * upward swipe sets it back to that value, or to 0.0 when bio is off.
     */
    @JvmField var bioScore:Double = 0.0
    /**
     * Both sizes stay 0 until the first `onStart`, so any panel offset applied before then moves
     * the panel by 0.
     */
    var screenHeight:Int = 0
    var screenWidth:Int = 0
    /**
     * Down and up coordinates of the last touch, in pixels; `onTouchEvent` subtracts them to
     * detect swipes.
     */
    var touchDownX = 0.0F
    var touchX = 0.0F
    var touchDownY = 0.0F
    var touchY = 0.0F
    var ticker: e_2? = null
    var cardCount = 5
    lateinit var currentTime: Calendar
    var adHelper: AdManager? = null
    /**
     * Stored end of the ad-free period, compared with `currentTime.timeInMillis`; the default 0
     * means ads are set up from the first start.
     */
    var freeAdsInterval: Long = 0L
    /**
     * Running average updated in `showResult`: the old value plus `bioScore`, halved.
     */
    @JvmField var smoothedBioValue: Float = 0f
    val defaultLanguage = "en_US"
    /**
     * Set in `attachBaseContext` from "key_language" before any other code runs.
     */
    @JvmField var localeName: String = defaultLanguage
    @JvmField var selectedCycle: Int = 0
    @JvmField var quoteClient: api.ApiClient? = api.ApiClient()
    /**
     * Set before the quote tasks run so that a second `onStart` does not queue them twice.
     */
    @JvmField var busy: Boolean = false
    /**
     * Drawn once per install in `onCreate` and stored; it offsets the daily card index in
     * `predict`.
     */
    var userRandomHash: Int = 0

    val tiltCallback = TiltCallback(this, 0)

    lateinit var sharedPref: SharedPreferences
    val resumeCallback = BackPressedCallback(this, 0)

    // Array referencing resources dynamically inside the assets
    val arkansasExpressCards: Array<String> = arrayOf("ma0", "ma1",
        "ma2", "ma3", "ma4", "ma5", "ma6", "ma7", "ma8", "ma9",
        "ma10", "ma11", "ma12", "ma13", "ma14", "ma15", "ma16",
        "ma17", "ma18", "ma19", "ma20", "ma21", "ma22", "wa", "w2",
        "w3", "w4", "w5", "w6", "w7", "w8", "w9", "w10", "wp",
        "wkn", "wq", "wk", "ca", "c2", "c3", "c4", "c5", "c6", "c7",
        "c8", "c9", "c10", "cp", "ckn", "cq", "ck", "sa", "s2",
        "s3", "s4", "s5", "s6", "s7", "s8", "s9", "s10", "sp", "skn",
        "sq", "sk", "pa", "p2", "p3", "p4", "p5", "p6", "p7", "p8",
        "p9", "p10", "pp", "pkn", "pq", "pk")

    /**
     * Default Kotlin random source, used both for the user number and for the fade colour in
     * `showResult`.
     */
    val randomSource: kotlin.random.Random = kotlin.random.Random

    @JvmField var binding: SplashScreenBinding? = null

    /**
     * Runs before `onCreate`, so `sharedPref` is initialised here and `onCreate` depends on it.
     * The stored language wraps the base context, so resources resolve in that locale.
     */
    override fun attachBaseContext(base: Context) {
        sharedPref = base.getSharedPreferences("zanthiumthefortuneteller", MODE_PRIVATE)
        val appLanguage = sharedPref.getString("key_language", defaultLanguage).toString()
        localeName = appLanguage
        val context = util.LocaleUtils.wrap(base, appLanguage)
        super.attachBaseContext(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        val sdkInt = Build.VERSION.SDK_INT
        // Splash screen
        (if (sdkInt >= Build.VERSION_CODES.S) L.b_2(this) else L.c_2(this)).a()

        super.onCreate(savedInstanceState)

        birthDate = sharedPref.getLong("key_birth_date", -2208996000000L) // This number represents 1900-01-01
        useBio = sharedPref.getBoolean("key_predict_use_bio", false)
        shakeEnabled = sharedPref.getBoolean("key_predict_shake", true)
        handEnabled = sharedPref.getBoolean("key_predict_hand", true)
        fiveClickEnabled = sharedPref.getBoolean("key_predict_five_click", true)

        freeAdsInterval = sharedPref.getLong("KEY_FREE_ADS_INTERVAL", 0L)
        // `DEFAULT_FLAG` (0) marks "not yet drawn". `nextInt(99999)` gives 0 to 99998, so a drawn
        // 0 equals the flag and is drawn again on the next launch.
        userRandomHash = sharedPref.getInt("key_user_random_hash", Companion.DEFAULT_FLAG)
        if (userRandomHash == Companion.DEFAULT_FLAG) {
            userRandomHash = randomSource.nextInt(99999)
            val editor = sharedPref.edit()
            editor.putInt("key_user_random_hash", userRandomHash)
            editor.apply()
        }

        // A stored flag makes the shortcut request happen once per install's preferences.
        if (!sharedPref.getBoolean("key_shortcut_added", false)) {
            val shortcutLabel = getString(R.string.app_name)
            // Create an intent that points to the app's main activity
            val shortcutIntent = Intent(applicationContext, Main::class.java)

            // Above N_MR1 (API 26 and up) the shortcut object is built and pinned; older versions
            // use the launcher install broadcast in the else branch.
            if (sdkInt > Build.VERSION_CODES.N_MR1) {
                shortcutIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                shortcutIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)

                shortcutIntent.action = Intent.ACTION_MAIN
                val shortcut = D.d()
                shortcut.n = this
                shortcut.p = shortcutLabel
                shortcut.q = IconCompat.b(applicationContext.resources, applicationContext.packageName,
                    R.mipmap.ic_launcher)
                shortcut.o = arrayOf(shortcutIntent)
                // Both require checks throw IllegalArgumentException, which the try below does not
                // catch.
                require(!TextUtils.isEmpty(shortcut.p as String?)) { "Shortcut must have a non-empty label" }
                val shortcutIntents = shortcut.o as Array<Intent>?
                require(!(shortcutIntents == null || shortcutIntents.isEmpty())) { "Shortcut must have an intent" }
                // Only IllegalStateException is caught, and it is shown to the user as a short
                // toast.
                try {
                    a_2.k0(applicationContext, shortcut)
                } catch (e: IllegalStateException) {
                    Toast.makeText(this, "" + e, Toast.LENGTH_SHORT).show()
                }
            } else {
                shortcutIntent.action = Intent.ACTION_MAIN
                shortcutIntent.addCategory(Intent.CATEGORY_LAUNCHER)
                val intent = Intent()
                intent.putExtra(Intent.EXTRA_SHORTCUT_INTENT, shortcutIntent)
                intent.putExtra(Intent.EXTRA_SHORTCUT_NAME, shortcutLabel)
                intent.putExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE,
                    Intent.ShortcutIconResource.fromContext(applicationContext, R.mipmap.ic_launcher))
                // The "duplicate" extra set to false is passed to the launcher with the legacy
                // install request.
                intent.action = "com.android.launcher.action.INSTALL_SHORTCUT"
                intent.putExtra("duplicate", false)
                applicationContext.sendBroadcast(intent)
            }
            // Update SharedPreferences to indicate that the shortcut has been added
            val editor = sharedPref.edit()
            // The flag is written whichever branch ran, even if the pinning call threw, so no
            // later launch tries again.
            editor.putBoolean("key_shortcut_added", true)
            editor.apply()
        }

        val PERMISSIONS = ArrayList<String>()

        // Here are some permissions that this app needs.
        PERMISSIONS.add(android.Manifest.permission.INTERNET)
        PERMISSIONS.add("com.android.launcher.permission.INSTALL_SHORTCUT")
        // Background location is only added on Q (API 29) and up.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            PERMISSIONS.add(android.Manifest.permission.ACCESS_BACKGROUND_LOCATION)
        }

        val array = PERMISSIONS.toTypedArray()

        // Request only when at least one permission is not granted yet
        if (array.any { ContextCompat.checkSelfPermission(this, it) != PackageManager.PERMISSION_GRANTED }) run request@{
            val splashExemptions = HashSet<Int>()
            for (i in array.indices) {
                require(!TextUtils.isEmpty(array[i])) {
                    ("Permission request for permissions " + array.contentToString() +
                            " must not contain null or empty values")
                }
                // Below TIRAMISU (API 33), the indexes of any POST_NOTIFICATIONS entry are
                // collected as exemptions.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                    if (TextUtils.equals(array[i], "android.permission.POST_NOTIFICATIONS")) {
                        splashExemptions.add(i)
                    }
                }
            }

            val numExempted: Int = splashExemptions.size
            val permissionsToRequest: Array<String?> =
                if (numExempted > 0) arrayOfNulls(array.size - numExempted) else arrayOf(*array)

            if (numExempted > 0) {
                // When every entry is exempted, nothing is requested.
                if (numExempted == array.size) {
                    return@request
                }
                var n = 0
                for (i in array.indices) {
                    if (!splashExemptions.contains(i)) {
                        permissionsToRequest[n++] = array[i]
                    }
                }
            }

            // The whole permission array is requested with request code 1.
            requestPermissions(array, 1)
        }

        // Inflate  the Layout for this Activity.
        val view = layoutInflater.inflate(R.layout.splash_screen, null, false)

        // Local lookup that fails fast with the resource name when a view id is absent from the
        // inflated layout.
        fun <T : View> findRequiredView(id: Int): T =
            ViewFinder.findChildViewById<T>(view, id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        // Lookups whose result is not kept still check that the view exists before the screen is
        // shown.
        findRequiredView<ConstraintLayout>(2131361872)
        findRequiredView<ImageView>(2131361898)
        val revealButton = findRequiredView<ImageView>(2131361902)
        val extraImage1 = findRequiredView<ImageView>(2131361913)
        val extraImage2 = findRequiredView<ImageView>(2131361914)
        val extraImage3 = findRequiredView<ImageView>(2131361915)
        val extraImage4 = findRequiredView<ImageView>(2131361916)
        val extraImage5 = findRequiredView<ImageView>(2131361917)
        val extraImage6 = findRequiredView<ImageView>(2131361920)
        val extraImage7 = findRequiredView<ImageView>(2131361922)
        val touchArea = findRequiredView<View>(2131361944)
        val optionsButton = findRequiredView<ImageView>(2131361972)
        findRequiredView<ImageView>(2131362039)
        val predictionText = findRequiredView<TextView>(2131362040)
        val scrapImage1 = findRequiredView<ImageView>(2131362041)
        val scrapImage2 = findRequiredView<ImageView>(2131362042)
        val scrapImage3 = findRequiredView<ImageView>(2131362043)
        val infoButton = findRequiredView<ImageView>(2131362058)
        val sidePanel = findRequiredView<ConstraintLayout>(2131362092)
        val adContainer = findRequiredView<ConstraintLayout>(2131362093)
        findRequiredView<ImageView>(2131362195)
        val dropPanel = findRequiredView<ConstraintLayout>(2131362206)
        val extraText1 = findRequiredView<TextView>(2131362216)
        val extraText2 = findRequiredView<TextView>(2131362217)
        // The root of the inflated layout is itself the ConstraintLayout handed to `binding` and
        // `setContentView`.
        val root = view as ConstraintLayout
        val cardImage = findRequiredView<ImageView>(2131362315)
        findRequiredView<ConstraintLayout>(2131362320)
        findRequiredView<ConstraintLayout>(2131362340)

        // `binding` holds every view the rest of the class touches; later methods return early or
        // skip their work when it is null.
        binding = SplashScreenBinding(root, revealButton, extraImage1, extraImage2,
            extraImage3, extraImage4, extraImage5, extraImage6, extraImage7,
            touchArea, optionsButton, predictionText, scrapImage1, scrapImage2,
            scrapImage3, infoButton, sidePanel, adContainer,
            dropPanel, extraText1, extraText2, cardImage)
        setContentView(root)

        // Shaking detector
        sensorManager = getSystemService(SENSOR_SERVICE) as SensorManager

        // Numerical values
        bioValues = doubleArrayOf(0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0)
    }

    /**
     * Releases the banner, detaches the close button's listener and clears the ad references
     * before the activity goes away.
     */
    override fun onDestroy() {
        adHelper?.let { manager ->
            (manager.bannerAd as AdBanner?)?.release()
            manager.bannerAd = null
            (manager.button as Button?)?.setOnClickListener(null)
            manager.interstitialAd = null
            manager.isLoading = false
            Log.d("AR.GoogleAds", "GoogleAds onDestroy called.")
        }
        super.onDestroy()

        // Release image memory
        binding?.cardImage?.setImageDrawable(null)
    }

    // Lifecycle events
    override fun onPause() {
        super.onPause()
        // The drop panel is moved one screen height up, out of view, and the sensors stop while
        // the activity is hidden.
        binding?.let { it.dropPanel.setTranslationY(-screenHeight.toFloat()) }
        stopSensors()
    }

    override fun onResume() {
        super.onResume()
        // The manager is fetched again if it was never set, so `startSensors` has one to use.
        if (sensorManager == null) {
            sensorManager = getSystemService(SENSOR_SERVICE) as SensorManager
        }
        binding?.let { it.dropPanel.setTranslationY(-screenHeight.toFloat()) }

        startSensors()
    }

    /** App start **/
    override fun onStart() {
        super.onStart()

        val binding = this.binding
        if (binding != null) {
            currentTime = Calendar.getInstance()
            // A new ticker is made on every start; the quote tasks only run when `busy` is false.
            ticker = e_2(5)
            // Quote of the day, fetched off the main thread; the second task clears busy.
            if (!busy) {
                busy = true
                ticker?.execute(QuoteFetchTask(this, 0))
                ticker?.execute(QuoteFetchTask(this, 1))
            }

            val size = Point(0, 0)

            // From R (API 30) the window bounds are used, otherwise the deprecated display
            // metrics; both give pixels.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                size.x = window.windowManager.currentWindowMetrics.bounds.width()
                size.y = window.windowManager.currentWindowMetrics.bounds.height()
            } else {
                val displayMetrics = DisplayMetrics()
                @Suppress("DEPRECATION")
                windowManager.defaultDisplay.getMetrics(displayMetrics)
                size.x = displayMetrics.widthPixels
                size.y = displayMetrics.heightPixels
            }

            screenWidth = size.x
            screenHeight = size.y

            binding.infoButton.setOnClickListener(ListenerHolder(this, 7))

            binding.scrapImage1.visibility = View.GONE
            binding.scrapImage2.visibility = View.GONE
            binding.scrapImage3.visibility = View.GONE
            binding.predictionText.text = ""

            // Down and up points are made equal so a stale difference cannot count as a swipe.
            touchDownX = touchX
            touchDownY = touchY
            // The side panel starts one screen width to the left, out of view.
            binding.sidePanel.setX(-screenWidth.toFloat())

            if (sensorManager == null) {
                sensorManager = getSystemService(SENSOR_SERVICE) as SensorManager
            }

            binding.revealButton.setOnClickListener(ListenerHolder(this, 8))
            binding.revealButton.visibility = View.GONE

            binding.dropPanel.setTranslationY(-screenHeight.toFloat())

            binding.optionsButton.setOnClickListener(ListenerHolder(this, 9))

            // Parks the card two screen widths left, one height down and turned -842 degrees, the
            // same pose the left swipe animates to.
            binding.cardImage.setTranslationX(-screenWidth * 2.toFloat())
            binding.cardImage.setTranslationY(screenHeight.toFloat())
            // Camera distance scales with screen density so a 3D flip keeps the same look on every
            // density.
            binding.cardImage.cameraDistance = 8000 * applicationContext.resources.displayMetrics.density
            binding.cardImage.rotation = -842f

            // B I O   R E A D I N G   P R E P  &  S T A R T
            if (useBio) {
                // Age
                val oldEnough = BioRhythm(birthDate)
                // `days` comes from `BioRhythm` for the stored birth date; the checks below use it
                // as whole days.
                val days = oldEnough.days
                // Only for ages below 100 years (in days)
                if (days < 36524) {
                    // A divisor of 4 keeps each sine term within -0.25 to 0.25.
                    val power = 4.0
                    oldEnough.divisor = power

                    val u: DoubleArray = DoubleArray(8)
                    // Each term is sin(2π·days/period) for periods 23, 28, 33, 53, 38, 48 and 43.
                    // For days = 10000 and period 23, 10000/23 = 434.78, whose fraction 0.78 gives
                    // sin ≈ -0.98, and after dividing by 4 that is ≈ -0.245.
                    val angleInRadians = days * 2 * PI
                    u[0] = sin(angleInRadians / 23) / oldEnough.divisor
                    u[1] = sin(angleInRadians / 28) / oldEnough.divisor
                    u[2] = sin(angleInRadians / 33) / oldEnough.divisor
                    u[3] = sin(angleInRadians / 53) / oldEnough.divisor
                    u[4] = sin(angleInRadians / 38) / oldEnough.divisor
                    u[5] = sin(angleInRadians / 48) / oldEnough.divisor
                    u[6] = sin(angleInRadians / 43) / oldEnough.divisor

                    var sum = 0.0
                    // `u[7]` is still 0.0 when summed, so the mean is the seven terms divided by
                    // 8, which keeps it within ±0.21875.
                    for (j in 0..7) sum += u[j]
                    u[7] = sum / u.size

                    bioValues = u

                    bioReady = false

                    bioScore = u[7]

                    // The long-click listener is only set when the bio reading succeeds.
                    binding.touchArea.setOnLongClickListener(MainLongClickListener(this))
                } else {
                    Toast.makeText(
                        this,
                        R.string.text_err_too_old,
                        Toast.LENGTH_LONG
                    ).show()
                }
            }

            // 5   C L I C K   S E Q U E N C E
            if (fiveClickEnabled) {
                clickCount = 0
                // A fresh listener is set and the count starts from 0 each start.
                binding.touchArea.setOnClickListener(ListenerHolder(this, 10))
            }

            // H A N D    R E A D I N G    D E T E C T
            if (handEnabled) {
                val manager = sensorManager
                if (manager != null) {
                    // Listeners for the accelerometer and the magnetometer are each registered
                    // only when the detector found that sensor.
                    handDetector = HandDetector(
                        manager,
                        tiltCallback
                    ).also {
                        it.accelerometer?.let { acc -> manager.registerListener(it, acc,
                            SensorManager.SENSOR_DELAY_NORMAL
                        ) }
                        it.magnetometer?.let { gfm -> manager.registerListener(it, gfm,
                            SensorManager.SENSOR_DELAY_NORMAL
                        ) }
                    }
                }
            }

            // S H A K I N G    D E T E C T
            if (shakeEnabled) {
                val manager = sensorManager
                if (manager != null) {
                    // The shake detector is started as soon as it is made.
                    shakeDetector = ShakeDetector(manager, L.c_2(this)).also { it.start() }
                }
            }

            val adBinding = this.binding
            if (adBinding != null) {
                // Ads are shown only after the ad-free interval has passed
                if (freeAdsInterval < currentTime.timeInMillis) {
                    val app = ConsentManager(this)
                    app.iconRes = R.mipmap.ic_launcher
                    app.nameRes = R.string.app_name
                    app.policy = "https://apps.example/zanthium-the-fortune-teller.html#terms-and-conditions"
                    app.productId = "zanthiumthefortuneteller"
                    app.consentInformation = (C1.c_2.c(this).s as T_2).a_4() as ConsentInfo

                    val builder = q_2(4)
                    builder.n = "ca-app-pub-0000000000000000~0000000000"
                    val configuration = d0_2(builder)

                    // Request a consent information update
                    val consentInformation = app.consentInformation as ConsentInfo
                    val onConsentUpdated = ConsentUpdateListener(app)
                    val onConsentFailed = ConsentUpdateListener(app)
                    // The update is marked as started under the consent object's lock before the
                    // update task is queued.
                    synchronized(consentInformation.lock) {
                        consentInformation.initialized = true
                    }
                    // The same listener type is passed for success and failure, each with its own
                    // instance bound to `app`.
                    val consentClient = consentInformation.client
                    (consentClient.o as E_2).execute(
                        C1.d0_2(consentClient, this, configuration, onConsentUpdated, onConsentFailed, 0)
                    )

                    // AdManager creation for ADS
                    val adContainer = adBinding.adContainer
                    // The banner sits at the bottom, which chooses the bottom branch of the
                    // constraints below.
                    val manager = AdManager(this, adContainer)
                    manager.adUnitId = "ca-app-pub-0000000000000000/1111111111"
                    manager.adPosition = AdPosition.BOTTOM

                    // A restart releases and removes the previous start's banner and close button.
                    (adHelper?.bannerAd as AdBanner?)?.let { oldAd ->
                        oldAd.release()
                        adContainer.removeView(oldAd)
                    }
                    adHelper?.bannerAd = null
                    (adHelper?.button as Button?)?.let { adContainer.removeView(it) }
                    // The new manager replaces the old one only after the old banner and button
                    // have been taken out of the container.
                    adHelper = manager

                    val adView = AdBanner(this)
                    adView.setAdUnitId("ca-app-pub-0000000000000000/2222222222")
                    // Generated ids let the ConstraintSet below refer to the banner and the
                    // button.
                    adView.id = View.generateViewId() // Assign a unique ID
                    manager.bannerAd = adView
                    adContainer.addView(adView)

                    // A close button is made only when there is none yet or it is no longer
                    // attached; each side is `a_2.x(this, 20)`.
                    val currentButton = manager.button as Button?
                    if (currentButton == null || currentButton.parent == null) {
                        val closeButton = Button(this)
                        closeButton.id = View.generateViewId()
                        closeButton.background = getDrawable(2131230851)
                        closeButton.layoutParams = ViewGroup.LayoutParams(a_2.x(this, 20), a_2.x(this, 20))
                        manager.button = closeButton
                        adContainer.addView(closeButton)
                    }
                    (manager.button as Button?)?.visibility = View.INVISIBLE

                    // Place the banner and its button inside the container
                    (manager.bannerAd as AdBanner?)?.let { banner ->
                        val constraints = ConstraintSet()
                        constraints.clone(adContainer)
                        constraints.connect(banner.id, 1, adContainer.id, 1, 0)
                        constraints.connect(banner.id, 2, adContainer.id, 2, 0)
                        (manager.button as Button?)?.let { button ->
                            constraints.connect(button.id, 7, banner.id, 7, a_2.x(this, 4))
                            if (manager.adPosition == AdPosition.TOP) {
                                constraints.connect(banner.id, 3, adContainer.id, 3, 0)
                                constraints.connect(button.id, 3, banner.id, 4, a_2.x(this, 4))
                            } else {
                                constraints.connect(banner.id, 4, adContainer.id, 4, 0)
                                constraints.connect(button.id, 4, banner.id, 3, a_2.x(this, 4))
                            }
                        }
                        constraints.applyTo(adContainer)
                        // The set is cleared from the layout after being applied, and a new layout
                        // pass is requested.
                        adContainer.setConstraintSet(null)
                        adContainer.requestLayout()
                    }

                    val adRequest = adsdk.AdLoadRequest(requests.RequestBuilder(10))

                    // Adaptive banner size from the screen width and height
                    (manager.bannerAd as AdBanner?)?.let { banner ->
                        val displayMetrics = resources.displayMetrics
                        // Width in dp minus 32, at least 1. Example: 1080 px at density 2.625
                        // gives 411 dp, so the width is 379.
                        var adWidth = (displayMetrics.widthPixels / displayMetrics.density).toInt() - 32
                        if (adWidth < 1) {
                            adWidth = 1
                        }
                        val adResources: Resources? = (applicationContext ?: this).resources
                        val heightMetrics = adResources?.displayMetrics
                        // When resources or configuration are missing, -1 selects the fixed BANNER
                        // size.
                        val screenHeightDp = if (adResources != null && heightMetrics != null
                            && adResources.configuration != null) {
                            Math.round(heightMetrics.heightPixels / heightMetrics.density)
                        } else {
                            -1
                        }
                        val adSize: AdSize
                        if (screenHeightDp == -1) {
                            adSize = AdSize.BANNER
                        } else {
                            // The height is capped at 90 or 15% of the screen height, whichever is
                            // smaller, and is never below 50. Example: 2340 px at 2.625 is 891 dp,
                            // so the cap is min(90, 134) = 90. A width of 379 falls in the else
                            // branch: round(379/320·50) = 59, giving 379×59.
                            val maxHeight = Math.min(90, Math.round(screenHeightDp * 0.15F))
                            val height = Math.max(Math.min(when {
                                adWidth > 655 -> Math.round(adWidth / 728.0F * 90.0F)
                                adWidth > 632 -> 81
                                adWidth > 526 -> Math.round(adWidth / 468.0F * 60.0F)
                                adWidth > 432 -> 68
                                else -> Math.round(adWidth / 320.0F * 50.0F)
                            }, maxHeight), 50)
                            adSize = AdSize(adWidth, height)
                        }
                        // The size is flagged adaptive before it is set on the banner, and the
                        // request is then loaded.
                        adSize.adaptive = true
                        banner.setAdSize(adSize)
                    }
                    (manager.bannerAd as AdBanner?)?.setAdListener(BannerAdListener(manager))
                    (manager.bannerAd as AdBanner?)?.b(adRequest)

                    // Inset changes on the ad container go to `ConsentInsetsListener`.
                    ViewCompat.setOnApplyWindowInsetsListener(adBinding.adContainer, ConsentInsetsListener(3))
                }
            }

            // Runs after the detectors above exist, so this registers them again.
            startSensors()
        }

        // Runs on every start, whether or not `binding` exists.
        i().a(this, resumeCallback)
    }

    /**
     * Each event reaches `onTouchEvent` once: here when a view consumed it, otherwise through the
     * framework.
     */
    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        // The full-screen touch area consumes every touch, so the swipes are handed on here too.
        val consumed = super.dispatchTouchEvent(event)
        if (consumed) onTouchEvent(event)
        return consumed
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Gets the touches that no view consumed, and through dispatchTouchEvent those they did.
        when (event.action) {

            // User starts touching
            MotionEvent.ACTION_DOWN -> {
                // Stores where the finger went down, in pixels relative to the window.
                touchDownX = event.x
                touchDownY = event.y
            }

            // User releases touch
            MotionEvent.ACTION_UP -> {
                // A swipe is judged only on release, from the difference between the up and down
                // points.
                touchX = event.x
                touchY = event.y

                val diffX = touchX - touchDownX
                val diffY = touchY - touchDownY

                /* Swipe to the left hides the card */
                if (abs(diffX) > 250 && diffX < 0) {
                    // A left swipe needs more than 250 px of leftward travel; up and down movement
                    // is ignored.
                    val binding = this.binding
                    if (binding != null) {
                        binding.touchArea.cancelPendingInputEvents()
                        // The card goes back to its parked pose over 500 ms, and
                        // `CardAnimationEnd` runs when it arrives.
                        binding.cardImage.animate()
                            .translationX(-screenWidth.toFloat() * 2)
                            .translationY(screenHeight.toFloat())
                            .rotation(-842f)
                            .setInterpolator(AccelerateInterpolator())
                            .setDuration(500)
                            .withEndAction(CardAnimationEnd(binding, this, 0))

                        startSensors()
                    }
                }

                /* Swipe up resets the prediction */
                if (abs(diffY) > 200 && diffY < 0) {
                    // An upward swipe needs more than 200 px of travel; both swipes can fire on
                    // the same release.
                    val binding = this.binding
                    if (binding != null) {
                        binding.touchArea.cancelPendingInputEvents()
                        clickCount = 0

                        // The score goes back to the day's mean, so the next `showResult` smooths
                        // from it again.
                        bioScore = if (useBio) bioValues[7] else 0.0

                        binding.predictionText.apply {
                            text = ""
                            visibility = View.GONE
                        }

                        // The panel slides one screen height up over 1000 ms, with its own end
                        // action.
                        binding.dropPanel.animate()
                            .translationY(-screenHeight.toFloat())
                            .setInterpolator(AccelerateInterpolator())
                            .setDuration(1000)
                            .withEndAction(CardAnimationEnd(binding, this, 1))

                        startSensors()
                    }
                }

            }
        }

        // The superclass result is returned whatever was handled above.
        return super.onTouchEvent(event)
    }

    /**
     * Reveals the reading: the reveal button hides, three scrap images animate in, a white to
     * random colour fade runs, and the prediction text is set from the smoothed score.
     */
    fun showResult() {
        val binding = this.binding ?: return

        binding.revealButton.visibility = View.GONE

        val aniscrap1 = AnimationUtils.loadAnimation(baseContext, R.anim.scrap_description_slide_in_left)
        binding.scrapImage1.apply {
            visibility = View.VISIBLE
            startAnimation(aniscrap1)
        }

        val aniscrap2 = AnimationUtils.loadAnimation(baseContext, R.anim.scrap_description_slide_in_right)
        binding.scrapImage2.apply {
            visibility = View.VISIBLE
            startAnimation(aniscrap2)
        }

        binding.scrapImage3.visibility = View.VISIBLE
        val aniscrap3 = AnimationUtils.loadAnimation(baseContext, R.anim.scrap_description_move)

        val animtext1 = AnimationUtils.loadAnimation(baseContext, R.anim.scrap_description_footnote)

        // Fade from white to a random color
        val colorsFade = IntArray(2)
        // The target colour is fully opaque, with each channel drawn from 0 to 255.
        colorsFade[0] = Color.parseColor("#FFFFFFFF")
        colorsFade[1] = Color.argb(255, randomSource.nextInt(256), randomSource.nextInt(256), randomSource.nextInt(256))

        ValueAnimator.ofArgb(*colorsFade).apply {
            duration = 1000
            addUpdateListener(ColorFadeListener(0, binding))
            addListener(CardAnimationEnd(binding, this@Main, 2))
        }.start()

        binding.scrapImage3.startAnimation(aniscrap3)

        binding.predictionText.apply {
            visibility = View.VISIBLE
            if (useBio) {
                // Without bio the smoothed value is not updated and stays 0 by default, which
                // lands in the > -0.05 branch. Example with bio: old 0.0 and `bioScore` 0.2 give
                // 0.1, which picks the > 0.05 text.
                smoothedBioValue = (smoothedBioValue + bioScore.toFloat()) / 2.0f
            }
            val score = smoothedBioValue
            // Scores of 1 or more and of -1 or less share one text; the `when` checks thresholds
            // from high to low, so the first match wins.
            if (score >= 1.0f) {
                setText(2131886184)
            } else {
                val scoreValue = score.toDouble()
                when {
                    scoreValue > 0.9 -> setText(2131886190)
                    scoreValue > 0.7 -> setText(2131886189)
                    scoreValue > 0.5 -> setText(2131886188)
                    scoreValue > 0.25 -> setText(2131886186)
                    scoreValue > 0.15 -> setText(2131886185)
                    scoreValue > 0.05 -> setText(2131886187)
                    scoreValue > -0.05 -> setText(2131886194)
                    scoreValue > -0.15 -> setText(2131886192)
                    scoreValue > -0.4 -> setText(2131886193)
                    scoreValue > -0.7 -> setText(2131886195)
                    scoreValue > -0.9 -> setText(2131886196)
                    // A score in (-1, -0.9] matches no threshold above and falls to the else text.
                    score <= -1.0f -> setText(2131886184)
                    else -> setText(2131886194)
                }
            }
            startAnimation(animtext1)
        }

    }

    /**
     * Starts a prediction: the day's card for this user comes on screen with the drop panel, and
     * the reveal button shows. The sensors rest until the card is swiped away.
     */
    fun predict() {
        val binding = this.binding ?: return
        stopSensors()
        val day = currentTime.get(Calendar.DAY_OF_YEAR)
        // Example: a user number of 1000 on day 45 gives 1045 % 79 = 18, which is "ma18". The same
        // user sees the same card all day.
        loadCardImage(arkansasExpressCards[(userRandomHash + day) % arkansasExpressCards.size])
        binding.cardImage.animate().translationX(0f).translationY(0f).rotation(0f).setDuration(500)
        binding.dropPanel.animate().translationY(0f).setDuration(1000)
        binding.revealButton.visibility = View.VISIBLE
    }

    /**
     * Clears `bioReady` and slides the side panel back out one screen width to the left over 500
     * ms.
     */
    fun hideCard() {
        val binding = this.binding
        if (binding != null) {
            bioReady = false
            binding.sidePanel.animate()
                .x(-screenWidth.toFloat())
                .setDuration(500)
        }
    }

    /**
     * Decodes "cards/<name>.webp" from the assets, closing the stream, and shows it mirrored
     * horizontally (scaleX = -1).
     */
    fun loadCardImage(index: String) {
        val binding = this.binding ?: return
        val arkansasOrAustria = binding.cardImage
        try {
            val stream: InputStream = assets.open("cards/$index.webp")
            val bitmap = stream.use { BitmapFactory.decodeStream(it) }
            arkansasOrAustria.setImageBitmap(bitmap)

            arkansasOrAustria.scaleX = -1f

        } catch (e: NullPointerException) {
            // Only NullPointerException is handled; in that case `VersionCheckTask` is posted to
            // the UI thread with the current binding.
            e.printStackTrace()
            val currentBinding = this.binding
            if (currentBinding != null) {
                runOnUiThread(VersionCheckTask(null, currentBinding, null))
            }
        }

    }

    /**
     * Re-registers the hand detector on the detector's own manager, for whichever of its two
     * sensors exist, and restarts shake detection.
     */
    fun startSensors() {
        handDetector?.let { detector ->
            val manager = detector.sensorManager
            val accelerometer: Sensor? = detector.accelerometer
            accelerometer?.let { manager.registerListener(detector, it, SensorManager.SENSOR_DELAY_NORMAL) }
            val magnetometer: Sensor? = detector.magnetometer
            magnetometer?.let { manager.registerListener(detector, it, SensorManager.SENSOR_DELAY_NORMAL) }
        }
        shakeDetector?.start()
    }

    fun stopSensors() {
        // Unregistering the detector removes it from all its sensors at once.
        handDetector?.let { it.sensorManager.unregisterListener(it) }
        shakeDetector?.stop()
    }

    companion object {
        /**
         * 0 marks a user number that has not been drawn yet.
         */
        const val DEFAULT_FLAG: Int = 0
    }
}
