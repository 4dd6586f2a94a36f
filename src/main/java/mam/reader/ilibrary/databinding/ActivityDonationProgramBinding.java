/*
 * Binds the donation program screen's layout, made up of an app bar, four Buttons, a
 * HorizontalScrollView, a LinearLayout and a ViewPager2, to typed fields. Both inflate overloads
 * end in bind. bind looks up the eight required children by id in order and builds the binding
 * only when all exist; the first missing one ends the search and raises an exception naming it.
 */
package mam.reader.ilibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;

import mam.reader.elibraryuhafiz.R;

public final class ActivityDonationProgramBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppBarLayout appbarDonationProgram;

    @NonNull
    public final Button btnAudioDonationProgram;

    @NonNull
    public final Button btnBookDonationProgram;

    @NonNull
    public final Button btnCharityDonationProgram;

    /**
     * Despite its btn prefix, this field holds a HorizontalScrollView, as the lookup in bind
     * confirms.
     */
    @NonNull
    public final HorizontalScrollView btnDonationProgram;

    @NonNull
    public final Button btnVideoDonationProgram;

    @NonNull
    public final LinearLayout llDonationProgram;

    /**
     * bind sets no adapter on this pager; one must be attached before any pages show.
     */
    @NonNull
    public final ViewPager2 viewpagerDonationProgram;

    /**
     * Private, so instances come only from bind. The argument order there must match this
     * parameter list, because five parameters are Buttons and a swap would still compile.
     */
    private ActivityDonationProgramBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppBarLayout appbarDonationProgram,
            @NonNull Button btnAudioDonationProgram, @NonNull Button btnBookDonationProgram,
            @NonNull Button btnCharityDonationProgram,
            @NonNull HorizontalScrollView btnDonationProgram,
            @NonNull Button btnVideoDonationProgram, @NonNull LinearLayout llDonationProgram,
            @NonNull ViewPager2 viewpagerDonationProgram) {
        this.rootView = rootView;
        this.appbarDonationProgram = appbarDonationProgram;
        this.btnAudioDonationProgram = btnAudioDonationProgram;
        this.btnBookDonationProgram = btnBookDonationProgram;
        this.btnCharityDonationProgram = btnCharityDonationProgram;
        this.btnDonationProgram = btnDonationProgram;
        this.btnVideoDonationProgram = btnVideoDonationProgram;
        this.llDonationProgram = llDonationProgram;
        this.viewpagerDonationProgram = viewpagerDonationProgram;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityDonationProgramBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates with attach off and then adds the root by hand, so bind always gets the layout's
     * root rather than the parent that an attaching inflate would return.
     */
    @NonNull
    public static ActivityDonationProgramBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_donation_program, parent, false);
        // Passing true here requires a non-null parent, since addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityDonationProgramBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Each lookup stores its id in id first, so a break leaves the failing id in place for the
        // error path. For example, if btn_book_donation_program is absent, id holds
        // R.id.btn_book_donation_program, and the charity, scroll, video, layout and pager lookups
        // are skipped.
        missingId: {
            id = R.id.appbar_donation_program;
            AppBarLayout appbarDonationProgram = ViewBindings.findChildViewById(rootView, id);
            if (appbarDonationProgram == null) {
                break missingId;
            }

            id = R.id.btn_audio_donation_program;
            Button btnAudioDonationProgram = ViewBindings.findChildViewById(rootView, id);
            if (btnAudioDonationProgram == null) {
                break missingId;
            }

            id = R.id.btn_book_donation_program;
            Button btnBookDonationProgram = ViewBindings.findChildViewById(rootView, id);
            if (btnBookDonationProgram == null) {
                break missingId;
            }

            id = R.id.btn_charity_donation_program;
            Button btnCharityDonationProgram = ViewBindings.findChildViewById(rootView, id);
            if (btnCharityDonationProgram == null) {
                break missingId;
            }

            id = R.id.btn_donation_program;
            HorizontalScrollView btnDonationProgram = ViewBindings.findChildViewById(rootView, id);
            if (btnDonationProgram == null) {
                break missingId;
            }

            id = R.id.btn_video_donation_program;
            Button btnVideoDonationProgram = ViewBindings.findChildViewById(rootView, id);
            if (btnVideoDonationProgram == null) {
                break missingId;
            }

            id = R.id.ll_donation_program;
            LinearLayout llDonationProgram = ViewBindings.findChildViewById(rootView, id);
            if (llDonationProgram == null) {
                break missingId;
            }

            id = R.id.viewpager_donation_program;
            ViewPager2 viewpagerDonationProgram = ViewBindings.findChildViewById(rootView, id);
            if (viewpagerDonationProgram == null) {
                break missingId;
            }

            // Reached only when all eight lookups succeed. The cast throws ClassCastException if
            // the root is not a ConstraintLayout.
            return new ActivityDonationProgramBinding((ConstraintLayout) rootView,
                    appbarDonationProgram, btnAudioDonationProgram, btnBookDonationProgram,
                    btnCharityDonationProgram, btnDonationProgram, btnVideoDonationProgram,
                    llDonationProgram, viewpagerDonationProgram);
        }
        // getResourceName turns the failing numeric id into a readable resource name for the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
