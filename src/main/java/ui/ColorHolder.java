/*
 * Gives Main and its helper classes one place to reach the views of the screen; the constructor
 * stores the views it is given and derives two more from them. Several fields hold the same view
 * object under two names, so a change made through either name applies to both.
 */
package ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Main's view binding (splash_screen). Some views are known under a second name by the classes
 * that use them: the side panel is the bio panel, the seven extra images are the cycle buttons,
 * the two extra texts are the quote and its author.
 */
public final class ColorHolder {
    public final ConstraintLayout root;
    public final ImageView revealButton;
    public final ImageView cycle0Button;
    public final ImageView cycle1Button;
    public final ImageView cycle2Button;
    public final ImageView cycle3Button;
    public final ImageView cycle4Button;
    public final ImageView cycle5Button;
    public final ImageView cycle6Button;
    public final View touchArea;
    public final ImageView optionsButton;
    public final TextView predictionText;
    public final ImageView scrapImage1;
    public final ImageView scrapImage2;
    public final ImageView scrapImage3;
    public final ImageView infoButton;
    public final ConstraintLayout sidePanel;
    public final ConstraintLayout bioPanel;
    public final ConstraintLayout adContainer;
    public final ConstraintLayout dropPanel;
    public final TextView quoteText;
    public final TextView authorText;
    public final ImageView cardImage;
    /** The box around the quote and its decoration line. */
    public final View quoteLayout;
    public final View quoteDecoration;
    /** The reveal's colour fade tints the first scrap and colours the prediction. */
    public final ImageView iconView;
    public final TextView labelView;

    public ColorHolder(ConstraintLayout root, ImageView revealButton, ImageView extraImage1,
            ImageView extraImage2, ImageView extraImage3, ImageView extraImage4, ImageView extraImage5,
            ImageView extraImage6, ImageView extraImage7, View touchArea, ImageView optionsButton,
            TextView predictionText, ImageView scrapImage1, ImageView scrapImage2, ImageView scrapImage3,
            ImageView infoButton, ConstraintLayout sidePanel, ConstraintLayout adContainer,
            ConstraintLayout dropPanel, TextView extraText1, TextView extraText2, ImageView cardImage) {
        this.root = root;
        this.revealButton = revealButton;
        this.cycle0Button = extraImage1;
        this.cycle1Button = extraImage2;
        this.cycle2Button = extraImage3;
        this.cycle3Button = extraImage4;
        this.cycle4Button = extraImage5;
        this.cycle5Button = extraImage6;
        this.cycle6Button = extraImage7;
        this.touchArea = touchArea;
        this.optionsButton = optionsButton;
        this.predictionText = predictionText;
        this.scrapImage1 = scrapImage1;
        this.scrapImage2 = scrapImage2;
        this.scrapImage3 = scrapImage3;
        this.infoButton = infoButton;
        this.sidePanel = sidePanel;
        // Same object as sidePanel, not a second panel: showing or hiding one does the same to the
        // other.
        this.bioPanel = sidePanel;
        this.adContainer = adContainer;
        this.dropPanel = dropPanel;
        this.quoteText = extraText1;
        this.authorText = extraText2;
        this.cardImage = cardImage;
        // getParent returns a ViewParent; the cast throws ClassCastException if the quote text's
        // parent is not a View, and the field is null if the text has no parent.
        this.quoteLayout = (View) extraText1.getParent();
        // Looked up by a fixed resource id anywhere under root; findViewById returns null when no
        // view there has that id.
        this.quoteDecoration = root.findViewById(2131362195);
        // Same objects as scrapImage1 and predictionText, so when CardAnimationEnd hides
        // scrapImage1, iconView is hidden too.
        this.iconView = scrapImage1;
        this.labelView = predictionText;
    }
}
