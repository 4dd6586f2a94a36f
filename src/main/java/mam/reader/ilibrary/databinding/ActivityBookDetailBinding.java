/*
 * Binds every required view of the activity_book_detail layout to a typed final field, so callers
 * reach views without repeated lookups. Both inflate overloads build the layout and hand its root
 * to bind. bind looks up each required child id under that root, wraps three included layouts in
 * their own binding objects, and passes everything to the private constructor. If any id cannot be
 * found, bind throws instead of returning a partly filled binding. A non-null result therefore
 * means every field refers to a real view.
 */
package mam.reader.ilibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import mam.reader.elibraryuhafiz.R;

/**
 * Instances come only from bind, directly or through either inflate overload, because the
 * constructor is private; every field is final and set once.
 */
public final class ActivityBookDetailBinding implements ViewBinding {
  /**
   * The top-level view of the layout, kept private and exposed through getRoot. bind casts the
   * view it receives to ConstraintLayout, so the layout's root element must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout abToolbar;

  @NonNull
  public final Button btEditReviewBookDetail;

  @NonNull
  public final Button btReviewBookDetail;

  /**
   * Typed as TextView, not Button. The local in bind takes this type, so a layout element under
   * btn_all_review_book_detail that is not a TextView (or subclass) throws ClassCastException at
   * that assignment.
   */
  @NonNull
  public final TextView btnAllReviewBookDetail;

  @NonNull
  public final Button btnBorrowBookDetail;

  @NonNull
  public final Button btnDonateBookDetail;

  @NonNull
  public final Button btnOnlyDonateBookDetail;

  @NonNull
  public final Button btnShowMoreDonorBookDetail;

  @NonNull
  public final Button btnShowSynopsisBookDetail;

  @NonNull
  public final CardView cardView2;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final CardView cvQueueBookDetail;

  /**
   * Declared LinearLayout for the id fl_review_book_detail. The field type must match the layout
   * element, or the cast at the lookup fails.
   */
  @NonNull
  public final LinearLayout flReviewBookDetail;

  @NonNull
  public final ImageButton ibQueueBookDetail;

  @NonNull
  public final ImageButton ibReaderBookDetail;

  /**
   * Holds the binding object of an included layout rather than the View found under its id; views
   * inside the include are reached through this object.
   */
  @NonNull
  public final LayoutProgressAnimationBinding incPbLoading;

  /**
   * Also a nested binding, built in bind from the View found under inc_vProgressDownload.
   */
  @NonNull
  public final IncDownloadDialogProgressBinding incVProgressDownload;

  @NonNull
  public final ImageView ivBookCoverBookDetail;

  @NonNull
  public final ImageView ivBookTypeBookDetail;

  /**
   * An ImageButton stored under an iv-style name. Code that treats it as an ImageView still
   * compiles because ImageButton extends ImageView.
   */
  @NonNull
  public final ImageButton ivReadByBookDetail;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LinearLayout llAvailableQty;

  @NonNull
  public final LinearLayout llDonateBookDetail;

  /**
   * llInQueueBookDetail and llNotQueueBookDetail are both required and bound together. This class
   * sets no visibility on either, so both show as the layout declares until other code changes
   * them.
   */
  @NonNull
  public final LinearLayout llInQueueBookDetail;

  @NonNull
  public final LinearLayout llNotQueueBookDetail;

  @NonNull
  public final LinearLayout llQueueBookDetail;

  @NonNull
  public final LinearLayout llRating;

  @NonNull
  public final LinearLayout llReaderBookDetail;

  @NonNull
  public final LinearLayout llReviewBookDetail;

  @NonNull
  public final LinearLayout llRvDonorBookDetail;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final LinearLayout llTotalQty;

  /**
   * Third nested binding, wrapping the View found under R.id.mdls.
   */
  @NonNull
  public final LayoutMdlsBinding mdls;

  @NonNull
  public final AppCompatRatingBar rbRatingBookDetail;

  /**
   * The four RecyclerView fields are bound as found; this class attaches no adapter or layout
   * manager to any of them.
   */
  @NonNull
  public final RecyclerView rvBooksBookDetail;

  @NonNull
  public final RecyclerView rvDonorBookDetail;

  @NonNull
  public final RecyclerView rvMateriKuis;

  @NonNull
  public final RecyclerView rvReviewBookDetail;

  @NonNull
  public final ScrollView svContent;

  /**
   * textView5 to textView14 are required like every other field. Removing any of them from the
   * layout makes bind throw.
   */
  @NonNull
  public final TextView textView11;

  @NonNull
  public final TextView textView12;

  @NonNull
  public final TextView textView13;

  @NonNull
  public final TextView textView14;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final TextView textView9;

  @NonNull
  public final TextView textViewCiteTitle;

  @NonNull
  public final TextView tvAuthorBookDetail;

  @NonNull
  public final TextView tvAvailableBookDetail;

  @NonNull
  public final TextView tvCategoryBookDetail;

  @NonNull
  public final TextView tvCitations;

  @NonNull
  public final TextView tvISBNBookDetail;

  @NonNull
  public final TextView tvMateriKuis;

  @NonNull
  public final TextView tvMoreQuiz;

  @NonNull
  public final TextView tvPublisherBookDetail;

  @NonNull
  public final TextView tvQueueSumBookDetail;

  @NonNull
  public final TextView tvRatingBookDetail;

  @NonNull
  public final TextView tvReadByBookDetail;

  @NonNull
  public final TextView tvReaderSumBookDetail;

  @NonNull
  public final TextView tvRelatedBookBookDetail;

  @NonNull
  public final TextView tvReviewBookDetail;

  @NonNull
  public final TextView tvSizeBookDetail;

  @NonNull
  public final TextView tvSynopsisBookDetail;

  @NonNull
  public final TextView tvTitleBookDetail;

  @NonNull
  public final TextView tvTotalQtyBookDetail;

  @NonNull
  public final TextView tvYearBookDetail;

  @NonNull
  public final LinearLayout vReadByBookDetail;

  /**
   * view11, view12, view2 and view8 are typed as plain View. Any widget under those ids is
   * accepted, and callers get only View methods unless they cast.
   */
  @NonNull
  public final View view11;

  @NonNull
  public final View view12;

  @NonNull
  public final View view2;

  @NonNull
  public final View view8;

  /**
   * Parameters are positional, and many share a type, such as the TextView and LinearLayout
   * groups. Swapping two arguments of the same type in the call inside bind still compiles but
   * binds the wrong view to a field. Keep that argument list in the same order as this one.
   */
  private ActivityBookDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout abToolbar, @NonNull Button btEditReviewBookDetail,
      @NonNull Button btReviewBookDetail, @NonNull TextView btnAllReviewBookDetail,
      @NonNull Button btnBorrowBookDetail, @NonNull Button btnDonateBookDetail,
      @NonNull Button btnOnlyDonateBookDetail, @NonNull Button btnShowMoreDonorBookDetail,
      @NonNull Button btnShowSynopsisBookDetail, @NonNull CardView cardView2,
      @NonNull ConstraintLayout constraintLayout2, @NonNull CardView cvQueueBookDetail,
      @NonNull LinearLayout flReviewBookDetail, @NonNull ImageButton ibQueueBookDetail,
      @NonNull ImageButton ibReaderBookDetail, @NonNull LayoutProgressAnimationBinding incPbLoading,
      @NonNull IncDownloadDialogProgressBinding incVProgressDownload,
      @NonNull ImageView ivBookCoverBookDetail, @NonNull ImageView ivBookTypeBookDetail,
      @NonNull ImageButton ivReadByBookDetail, @NonNull LinearLayout linearLayout,
      @NonNull LinearLayout llAvailableQty, @NonNull LinearLayout llDonateBookDetail,
      @NonNull LinearLayout llInQueueBookDetail, @NonNull LinearLayout llNotQueueBookDetail,
      @NonNull LinearLayout llQueueBookDetail, @NonNull LinearLayout llRating,
      @NonNull LinearLayout llReaderBookDetail, @NonNull LinearLayout llReviewBookDetail,
      @NonNull LinearLayout llRvDonorBookDetail, @NonNull LinearLayout llTop,
      @NonNull LinearLayout llTotalQty, @NonNull LayoutMdlsBinding mdls,
      @NonNull AppCompatRatingBar rbRatingBookDetail, @NonNull RecyclerView rvBooksBookDetail,
      @NonNull RecyclerView rvDonorBookDetail, @NonNull RecyclerView rvMateriKuis,
      @NonNull RecyclerView rvReviewBookDetail, @NonNull ScrollView svContent,
      @NonNull TextView textView11, @NonNull TextView textView12, @NonNull TextView textView13,
      @NonNull TextView textView14, @NonNull TextView textView5, @NonNull TextView textView6,
      @NonNull TextView textView7, @NonNull TextView textView8, @NonNull TextView textView9,
      @NonNull TextView textViewCiteTitle, @NonNull TextView tvAuthorBookDetail,
      @NonNull TextView tvAvailableBookDetail, @NonNull TextView tvCategoryBookDetail,
      @NonNull TextView tvCitations, @NonNull TextView tvISBNBookDetail,
      @NonNull TextView tvMateriKuis, @NonNull TextView tvMoreQuiz,
      @NonNull TextView tvPublisherBookDetail, @NonNull TextView tvQueueSumBookDetail,
      @NonNull TextView tvRatingBookDetail, @NonNull TextView tvReadByBookDetail,
      @NonNull TextView tvReaderSumBookDetail, @NonNull TextView tvRelatedBookBookDetail,
      @NonNull TextView tvReviewBookDetail, @NonNull TextView tvSizeBookDetail,
      @NonNull TextView tvSynopsisBookDetail, @NonNull TextView tvTitleBookDetail,
      @NonNull TextView tvTotalQtyBookDetail, @NonNull TextView tvYearBookDetail,
      @NonNull LinearLayout vReadByBookDetail, @NonNull View view11, @NonNull View view12,
      @NonNull View view2, @NonNull View view8) {
    // Plain assignments with no null checks. The non-null guarantee comes from bind having
    // rejected every missing view before this constructor runs.
    this.rootView = rootView;
    this.abToolbar = abToolbar;
    this.btEditReviewBookDetail = btEditReviewBookDetail;
    this.btReviewBookDetail = btReviewBookDetail;
    this.btnAllReviewBookDetail = btnAllReviewBookDetail;
    this.btnBorrowBookDetail = btnBorrowBookDetail;
    this.btnDonateBookDetail = btnDonateBookDetail;
    this.btnOnlyDonateBookDetail = btnOnlyDonateBookDetail;
    this.btnShowMoreDonorBookDetail = btnShowMoreDonorBookDetail;
    this.btnShowSynopsisBookDetail = btnShowSynopsisBookDetail;
    this.cardView2 = cardView2;
    this.constraintLayout2 = constraintLayout2;
    this.cvQueueBookDetail = cvQueueBookDetail;
    this.flReviewBookDetail = flReviewBookDetail;
    this.ibQueueBookDetail = ibQueueBookDetail;
    this.ibReaderBookDetail = ibReaderBookDetail;
    this.incPbLoading = incPbLoading;
    this.incVProgressDownload = incVProgressDownload;
    this.ivBookCoverBookDetail = ivBookCoverBookDetail;
    this.ivBookTypeBookDetail = ivBookTypeBookDetail;
    this.ivReadByBookDetail = ivReadByBookDetail;
    this.linearLayout = linearLayout;
    this.llAvailableQty = llAvailableQty;
    this.llDonateBookDetail = llDonateBookDetail;
    this.llInQueueBookDetail = llInQueueBookDetail;
    this.llNotQueueBookDetail = llNotQueueBookDetail;
    this.llQueueBookDetail = llQueueBookDetail;
    this.llRating = llRating;
    this.llReaderBookDetail = llReaderBookDetail;
    this.llReviewBookDetail = llReviewBookDetail;
    this.llRvDonorBookDetail = llRvDonorBookDetail;
    this.llTop = llTop;
    this.llTotalQty = llTotalQty;
    this.mdls = mdls;
    this.rbRatingBookDetail = rbRatingBookDetail;
    this.rvBooksBookDetail = rvBooksBookDetail;
    this.rvDonorBookDetail = rvDonorBookDetail;
    this.rvMateriKuis = rvMateriKuis;
    this.rvReviewBookDetail = rvReviewBookDetail;
    this.svContent = svContent;
    this.textView11 = textView11;
    this.textView12 = textView12;
    this.textView13 = textView13;
    this.textView14 = textView14;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.textView7 = textView7;
    this.textView8 = textView8;
    this.textView9 = textView9;
    this.textViewCiteTitle = textViewCiteTitle;
    this.tvAuthorBookDetail = tvAuthorBookDetail;
    this.tvAvailableBookDetail = tvAvailableBookDetail;
    this.tvCategoryBookDetail = tvCategoryBookDetail;
    this.tvCitations = tvCitations;
    this.tvISBNBookDetail = tvISBNBookDetail;
    this.tvMateriKuis = tvMateriKuis;
    this.tvMoreQuiz = tvMoreQuiz;
    this.tvPublisherBookDetail = tvPublisherBookDetail;
    this.tvQueueSumBookDetail = tvQueueSumBookDetail;
    this.tvRatingBookDetail = tvRatingBookDetail;
    this.tvReadByBookDetail = tvReadByBookDetail;
    this.tvReaderSumBookDetail = tvReaderSumBookDetail;
    this.tvRelatedBookBookDetail = tvRelatedBookBookDetail;
    this.tvReviewBookDetail = tvReviewBookDetail;
    this.tvSizeBookDetail = tvSizeBookDetail;
    this.tvSynopsisBookDetail = tvSynopsisBookDetail;
    this.tvTitleBookDetail = tvTitleBookDetail;
    this.tvTotalQtyBookDetail = tvTotalQtyBookDetail;
    this.tvYearBookDetail = tvYearBookDetail;
    this.vReadByBookDetail = vReadByBookDetail;
    this.view11 = view11;
    this.view12 = view12;
    this.view2 = view2;
    this.view8 = view8;
  }

  /**
   * Returns the ConstraintLayout that bind received, which is the same view either inflate
   * overload inflated.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent. With no container, the inflater has no parent from which to build the
   * root's layout params, so the caller must attach the returned root itself.
   */
  @NonNull
  public static ActivityBookDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since the code calls parent.addView on
   * it. A null parent with true throws NullPointerException.
   */
  @NonNull
  public static ActivityBookDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attaching, even when attaching is requested. When
    // LayoutInflater.inflate attaches, it returns the parent rather than the new layout, and bind
    // needs the layout's own root. The parent still supplies the root's layout params.
    View root = inflater.inflate(R.layout.activity_book_detail, parent, false);
    // Attaching by hand after inflation adds the layout to parent as its last child while keeping
    // root pointed at the inflated layout.
    if (attachToParent) {
      parent.addView(root);
    }
    // If the inflated layout lacks a required id, bind throws. With attachToParent true, the view
    // has already been added to parent by then and stays there.
    return bind(root);
  }

  /**
   * rootView must be the top-level ConstraintLayout of this layout. Any other view either fails an
   * id lookup with NullPointerException, or fails a type or final cast with ClassCastException.
   */
  @NonNull
  public static ActivityBookDetailBinding bind(@NonNull View rootView) {
    // Each failed lookup leaves the block with the id of the first missing view.
    int id;
    // The labeled block lets each failed lookup jump straight past the return. The only normal
    // exit is the return at the end of the block, so reaching the code after the block means a
    // lookup failed.
    missingId: {
      // id is set before each lookup, so after a break it holds the id that was being searched for
      // when the lookup failed.
      id = R.id.ab_toolbar;
      // findChildViewById looks the id up within rootView's hierarchy. Its generic result is cast
      // to the declared local type at this assignment, so a type mismatch in the layout throws
      // here rather than producing null.
      AppBarLayout abToolbar = ViewBindings.findChildViewById(rootView, id);
      // Lookups stop at the first null. When several ids are missing, only the earliest one in
      // this sequence is reported, and fixing it may expose the next.
      if (abToolbar == null) {
        break missingId;
      }

      id = R.id.bt_edit_review_book_detail;
      Button btEditReviewBookDetail = ViewBindings.findChildViewById(rootView, id);
      if (btEditReviewBookDetail == null) {
        break missingId;
      }

      id = R.id.bt_review_book_detail;
      Button btReviewBookDetail = ViewBindings.findChildViewById(rootView, id);
      if (btReviewBookDetail == null) {
        break missingId;
      }

      id = R.id.btn_all_review_book_detail;
      // The local type here, TextView, decides the cast. Changing the element under this id to a
      // Button would still pass, because Button extends TextView.
      TextView btnAllReviewBookDetail = ViewBindings.findChildViewById(rootView, id);
      if (btnAllReviewBookDetail == null) {
        break missingId;
      }

      id = R.id.btn_borrow_book_detail;
      Button btnBorrowBookDetail = ViewBindings.findChildViewById(rootView, id);
      if (btnBorrowBookDetail == null) {
        break missingId;
      }

      id = R.id.btn_donate_book_detail;
      Button btnDonateBookDetail = ViewBindings.findChildViewById(rootView, id);
      if (btnDonateBookDetail == null) {
        break missingId;
      }

      id = R.id.btn_only_donate_book_detail;
      Button btnOnlyDonateBookDetail = ViewBindings.findChildViewById(rootView, id);
      if (btnOnlyDonateBookDetail == null) {
        break missingId;
      }

      id = R.id.btn_show_more_donor_book_detail;
      Button btnShowMoreDonorBookDetail = ViewBindings.findChildViewById(rootView, id);
      if (btnShowMoreDonorBookDetail == null) {
        break missingId;
      }

      id = R.id.btn_show_synopsis_book_detail;
      Button btnShowSynopsisBookDetail = ViewBindings.findChildViewById(rootView, id);
      if (btnShowSynopsisBookDetail == null) {
        break missingId;
      }

      id = R.id.cardView2;
      CardView cardView2 = ViewBindings.findChildViewById(rootView, id);
      if (cardView2 == null) {
        break missingId;
      }

      id = R.id.constraintLayout2;
      ConstraintLayout constraintLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout2 == null) {
        break missingId;
      }

      id = R.id.cv_queue_book_detail;
      CardView cvQueueBookDetail = ViewBindings.findChildViewById(rootView, id);
      if (cvQueueBookDetail == null) {
        break missingId;
      }

      id = R.id.fl_review_book_detail;
      // Fetched as LinearLayout to match the field, whatever the id's prefix suggests.
      LinearLayout flReviewBookDetail = ViewBindings.findChildViewById(rootView, id);
      if (flReviewBookDetail == null) {
        break missingId;
      }

      id = R.id.ib_queue_book_detail;
      ImageButton ibQueueBookDetail = ViewBindings.findChildViewById(rootView, id);
      if (ibQueueBookDetail == null) {
        break missingId;
      }

      id = R.id.ib_reader_book_detail;
      ImageButton ibReaderBookDetail = ViewBindings.findChildViewById(rootView, id);
      if (ibReaderBookDetail == null) {
        break missingId;
      }

      id = R.id.inc_pb_loading;
      // An included layout is fetched as a plain View with no cast, because only the include's
      // root id is known at this level.
      View incPbLoading = ViewBindings.findChildViewById(rootView, id);
      if (incPbLoading == null) {
        break missingId;
      }
      // The View is wrapped in its own binding so the constructor receives a
      // LayoutProgressAnimationBinding. Nothing here catches what that nested bind throws, so any
      // exception from it leaves this method unchanged.
      LayoutProgressAnimationBinding binding_incPbLoading = LayoutProgressAnimationBinding.bind(incPbLoading);

      id = R.id.inc_vProgressDownload;
      View incVProgressDownload = ViewBindings.findChildViewById(rootView, id);
      if (incVProgressDownload == null) {
        break missingId;
      }
      // Same pattern as the include above: the view under inc_vProgressDownload is null-checked,
      // then wrapped by its own binding class before the next lookup.
      IncDownloadDialogProgressBinding binding_incVProgressDownload = IncDownloadDialogProgressBinding.bind(incVProgressDownload);

      id = R.id.iv_book_cover_book_detail;
      ImageView ivBookCoverBookDetail = ViewBindings.findChildViewById(rootView, id);
      if (ivBookCoverBookDetail == null) {
        break missingId;
      }

      id = R.id.iv_book_type_book_detail;
      ImageView ivBookTypeBookDetail = ViewBindings.findChildViewById(rootView, id);
      if (ivBookTypeBookDetail == null) {
        break missingId;
      }

      id = R.id.iv_read_by_book_detail;
      // The local type is ImageButton, so the element under iv_read_by_book_detail must be an
      // ImageButton or a subclass of it.
      ImageButton ivReadByBookDetail = ViewBindings.findChildViewById(rootView, id);
      if (ivReadByBookDetail == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.ll_available_qty;
      LinearLayout llAvailableQty = ViewBindings.findChildViewById(rootView, id);
      if (llAvailableQty == null) {
        break missingId;
      }

      id = R.id.ll_donate_book_detail;
      LinearLayout llDonateBookDetail = ViewBindings.findChildViewById(rootView, id);
      if (llDonateBookDetail == null) {
        break missingId;
      }

      id = R.id.ll_in_queue_book_detail;
      LinearLayout llInQueueBookDetail = ViewBindings.findChildViewById(rootView, id);
      if (llInQueueBookDetail == null) {
        break missingId;
      }

      id = R.id.ll_not_queue_book_detail;
      LinearLayout llNotQueueBookDetail = ViewBindings.findChildViewById(rootView, id);
      if (llNotQueueBookDetail == null) {
        break missingId;
      }

      id = R.id.ll_queue_book_detail;
      LinearLayout llQueueBookDetail = ViewBindings.findChildViewById(rootView, id);
      if (llQueueBookDetail == null) {
        break missingId;
      }

      id = R.id.ll_rating;
      LinearLayout llRating = ViewBindings.findChildViewById(rootView, id);
      if (llRating == null) {
        break missingId;
      }

      id = R.id.ll_reader_book_detail;
      LinearLayout llReaderBookDetail = ViewBindings.findChildViewById(rootView, id);
      if (llReaderBookDetail == null) {
        break missingId;
      }

      id = R.id.ll_review_book_detail;
      LinearLayout llReviewBookDetail = ViewBindings.findChildViewById(rootView, id);
      if (llReviewBookDetail == null) {
        break missingId;
      }

      id = R.id.ll_rv_donor_book_detail;
      LinearLayout llRvDonorBookDetail = ViewBindings.findChildViewById(rootView, id);
      if (llRvDonorBookDetail == null) {
        break missingId;
      }

      id = R.id.ll_top;
      LinearLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.ll_total_qty;
      LinearLayout llTotalQty = ViewBindings.findChildViewById(rootView, id);
      if (llTotalQty == null) {
        break missingId;
      }

      id = R.id.mdls;
      // The null check covers only the include's root under R.id.mdls, not the views inside it.
      View mdls = ViewBindings.findChildViewById(rootView, id);
      if (mdls == null) {
        break missingId;
      }
      // binding_mdls, not the raw View, is what reaches the mdls field.
      LayoutMdlsBinding binding_mdls = LayoutMdlsBinding.bind(mdls);

      id = R.id.rb_rating_book_detail;
      AppCompatRatingBar rbRatingBookDetail = ViewBindings.findChildViewById(rootView, id);
      if (rbRatingBookDetail == null) {
        break missingId;
      }

      id = R.id.rv_books_book_detail;
      RecyclerView rvBooksBookDetail = ViewBindings.findChildViewById(rootView, id);
      if (rvBooksBookDetail == null) {
        break missingId;
      }

      id = R.id.rv_donor_book_detail;
      RecyclerView rvDonorBookDetail = ViewBindings.findChildViewById(rootView, id);
      if (rvDonorBookDetail == null) {
        break missingId;
      }

      id = R.id.rv_materi_kuis;
      RecyclerView rvMateriKuis = ViewBindings.findChildViewById(rootView, id);
      if (rvMateriKuis == null) {
        break missingId;
      }

      id = R.id.rv_review_book_detail;
      RecyclerView rvReviewBookDetail = ViewBindings.findChildViewById(rootView, id);
      if (rvReviewBookDetail == null) {
        break missingId;
      }

      id = R.id.sv_content;
      ScrollView svContent = ViewBindings.findChildViewById(rootView, id);
      if (svContent == null) {
        break missingId;
      }

      // textView11 to textView14 are looked up before textView5. If both textView12 and textView6
      // were missing, the message would name textView12.
      id = R.id.textView11;
      TextView textView11 = ViewBindings.findChildViewById(rootView, id);
      if (textView11 == null) {
        break missingId;
      }

      id = R.id.textView12;
      TextView textView12 = ViewBindings.findChildViewById(rootView, id);
      if (textView12 == null) {
        break missingId;
      }

      id = R.id.textView13;
      TextView textView13 = ViewBindings.findChildViewById(rootView, id);
      if (textView13 == null) {
        break missingId;
      }

      id = R.id.textView14;
      TextView textView14 = ViewBindings.findChildViewById(rootView, id);
      if (textView14 == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.textView6;
      TextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      id = R.id.textView7;
      TextView textView7 = ViewBindings.findChildViewById(rootView, id);
      if (textView7 == null) {
        break missingId;
      }

      id = R.id.textView8;
      TextView textView8 = ViewBindings.findChildViewById(rootView, id);
      if (textView8 == null) {
        break missingId;
      }

      id = R.id.textView9;
      TextView textView9 = ViewBindings.findChildViewById(rootView, id);
      if (textView9 == null) {
        break missingId;
      }

      id = R.id.textViewCiteTitle;
      TextView textViewCiteTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewCiteTitle == null) {
        break missingId;
      }

      id = R.id.tv_author_book_detail;
      TextView tvAuthorBookDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthorBookDetail == null) {
        break missingId;
      }

      id = R.id.tv_available_book_detail;
      TextView tvAvailableBookDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvAvailableBookDetail == null) {
        break missingId;
      }

      id = R.id.tv_category_book_detail;
      TextView tvCategoryBookDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvCategoryBookDetail == null) {
        break missingId;
      }

      id = R.id.tv_citations;
      TextView tvCitations = ViewBindings.findChildViewById(rootView, id);
      if (tvCitations == null) {
        break missingId;
      }

      // R.id names are case-sensitive, so this reference must keep the uppercase ISBN exactly as
      // the layout spells the id.
      id = R.id.tv_ISBN_book_detail;
      TextView tvISBNBookDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvISBNBookDetail == null) {
        break missingId;
      }

      id = R.id.tv_materi_kuis;
      TextView tvMateriKuis = ViewBindings.findChildViewById(rootView, id);
      if (tvMateriKuis == null) {
        break missingId;
      }

      id = R.id.tv_more_quiz;
      TextView tvMoreQuiz = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreQuiz == null) {
        break missingId;
      }

      id = R.id.tv_publisher_book_detail;
      TextView tvPublisherBookDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvPublisherBookDetail == null) {
        break missingId;
      }

      id = R.id.tv_queue_sum_book_detail;
      TextView tvQueueSumBookDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvQueueSumBookDetail == null) {
        break missingId;
      }

      id = R.id.tv_rating_book_detail;
      TextView tvRatingBookDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvRatingBookDetail == null) {
        break missingId;
      }

      id = R.id.tv_read_by_book_detail;
      TextView tvReadByBookDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvReadByBookDetail == null) {
        break missingId;
      }

      id = R.id.tv_reader_sum_book_detail;
      TextView tvReaderSumBookDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvReaderSumBookDetail == null) {
        break missingId;
      }

      id = R.id.tv_related_book_book_detail;
      TextView tvRelatedBookBookDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvRelatedBookBookDetail == null) {
        break missingId;
      }

      id = R.id.tv_review_book_detail;
      TextView tvReviewBookDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvReviewBookDetail == null) {
        break missingId;
      }

      id = R.id.tv_size_book_detail;
      TextView tvSizeBookDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvSizeBookDetail == null) {
        break missingId;
      }

      id = R.id.tv_synopsis_book_detail;
      TextView tvSynopsisBookDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvSynopsisBookDetail == null) {
        break missingId;
      }

      id = R.id.tv_title_book_detail;
      TextView tvTitleBookDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleBookDetail == null) {
        break missingId;
      }

      id = R.id.tv_total_qty_book_detail;
      TextView tvTotalQtyBookDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalQtyBookDetail == null) {
        break missingId;
      }

      id = R.id.tv_year_book_detail;
      TextView tvYearBookDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvYearBookDetail == null) {
        break missingId;
      }

      id = R.id.v_read_by_book_detail;
      // Typed LinearLayout; the element under v_read_by_book_detail must be a LinearLayout or
      // subclass, or this assignment throws.
      LinearLayout vReadByBookDetail = ViewBindings.findChildViewById(rootView, id);
      if (vReadByBookDetail == null) {
        break missingId;
      }

      // view11 through view8 are plain Views, so any widget under these ids passes both the null
      // check and the assignment.
      id = R.id.view11;
      View view11 = ViewBindings.findChildViewById(rootView, id);
      if (view11 == null) {
        break missingId;
      }

      id = R.id.view12;
      View view12 = ViewBindings.findChildViewById(rootView, id);
      if (view12 == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.view8;
      View view8 = ViewBindings.findChildViewById(rootView, id);
      if (view8 == null) {
        break missingId;
      }

      // Reached only when every lookup above succeeded. The cast on rootView is the one place the
      // root's type is checked, and it runs after all the child lookups.
      return new ActivityBookDetailBinding((ConstraintLayout) rootView, abToolbar,
          btEditReviewBookDetail, btReviewBookDetail, btnAllReviewBookDetail,
          btnBorrowBookDetail, btnDonateBookDetail, btnOnlyDonateBookDetail,
          btnShowMoreDonorBookDetail, btnShowSynopsisBookDetail, cardView2, constraintLayout2,
          cvQueueBookDetail, flReviewBookDetail, ibQueueBookDetail, ibReaderBookDetail,
          binding_incPbLoading, binding_incVProgressDownload, ivBookCoverBookDetail,
          ivBookTypeBookDetail, ivReadByBookDetail, linearLayout, llAvailableQty, llDonateBookDetail,
          llInQueueBookDetail, llNotQueueBookDetail, llQueueBookDetail, llRating,
          llReaderBookDetail, llReviewBookDetail, llRvDonorBookDetail, llTop, llTotalQty,
          binding_mdls, rbRatingBookDetail, rvBooksBookDetail, rvDonorBookDetail, rvMateriKuis,
          rvReviewBookDetail, svContent, textView11, textView12, textView13, textView14, textView5,
          textView6, textView7, textView8, textView9, textViewCiteTitle, tvAuthorBookDetail,
          tvAvailableBookDetail, tvCategoryBookDetail, tvCitations, tvISBNBookDetail, tvMateriKuis,
          tvMoreQuiz, tvPublisherBookDetail, tvQueueSumBookDetail, tvRatingBookDetail,
          tvReadByBookDetail, tvReaderSumBookDetail, tvRelatedBookBookDetail, tvReviewBookDetail,
          tvSizeBookDetail, tvSynopsisBookDetail, tvTitleBookDetail, tvTotalQtyBookDetail,
          tvYearBookDetail, vReadByBookDetail, view11, view12, view2, view8);
    }
    // Runs only after a break. getResourceName turns the numeric id into a name of the form
    // package:id/entry, so a missing ab_toolbar gives a message ending in id/ab_toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so callers never receive a binding with absent fields. The
    // message names only the first missing id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
