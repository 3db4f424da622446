/*
 * Binds the micro-course album layout, rooted in a CoordinatorLayout, to its app bar, toolbar,
 * album image, a recycler list and four text views. Each inflate overload inflates the tree and
 * passes the root to bind. bind resolves eight ids in a fixed order and either returns a complete
 * binding or throws a NullPointerException that names the first id it could not find. The views
 * are held in final fields and never replaced.
 */
package com.lannorix.tcmmgr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.lannorix.tcmmgr.R;
import com.lannorix.tcmmgr.widget.common.MYRecyclerView.IRecyclerView;

public final class ActivityMicroCourseAlbumBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final AppCompatImageView ivAlbumImage;

  /**
   * Typed with the project's IRecyclerView; the lookup cast requires the widget in the layout to
   * be that class or a subclass.
   */
  @NonNull
  public final IRecyclerView recyclerView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * A text view looked up separately from toolbar by its own id, so it must be present even if
   * toolbar is found.
   */
  @NonNull
  public final AppCompatTextView toolbarTitle;

  @NonNull
  public final AppCompatTextView tvAlbumCount;

  @NonNull
  public final AppCompatTextView tvAlbumTitle;

  @NonNull
  public final AppCompatTextView tvContent;

  /**
   * Private; reached only from bind once all eight lookups have returned non-null views.
   */
  private ActivityMicroCourseAlbumBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull AppCompatImageView ivAlbumImage,
      @NonNull IRecyclerView recyclerView, @NonNull Toolbar toolbar,
      @NonNull AppCompatTextView toolbarTitle, @NonNull AppCompatTextView tvAlbumCount,
      @NonNull AppCompatTextView tvAlbumTitle, @NonNull AppCompatTextView tvContent) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.ivAlbumImage = ivAlbumImage;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.tvAlbumCount = tvAlbumCount;
    this.tvAlbumTitle = tvAlbumTitle;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMicroCourseAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attachment, so the root has no container layout params until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMicroCourseAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater returns the CoordinatorLayout root rather than
    // parent, which bind then casts.
    View root = inflater.inflate(R.layout.activity_micro_course_album, parent, false);
    // A true attachToParent with a null parent fails here, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMicroCourseAlbumBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    // Any null lookup breaks out to the shared error path, skipping the constructor; the block
    // otherwise ends in return.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.iv_album_image;
      AppCompatImageView ivAlbumImage = ViewBindings.findChildViewById(rootView, id);
      if (ivAlbumImage == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      IRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The result is cast to the androidx Toolbar at this assignment, so a platform Toolbar in
      // the layout would throw ClassCastException instead of the missing-view error.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      AppCompatTextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.tv_album_count;
      AppCompatTextView tvAlbumCount = ViewBindings.findChildViewById(rootView, id);
      if (tvAlbumCount == null) {
        break missingId;
      }

      id = R.id.tv_album_title;
      AppCompatTextView tvAlbumTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAlbumTitle == null) {
        break missingId;
      }

      id = R.id.tv_content;
      AppCompatTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the view given to bind is not a
      // CoordinatorLayout.
      return new ActivityMicroCourseAlbumBinding((CoordinatorLayout) rootView, appBarLayout,
          ivAlbumImage, recyclerView, toolbar, toolbarTitle, tvAlbumCount, tvAlbumTitle, tvContent);
    }
    // Example: if the first four views resolve but toolbar_title is missing, id is
    // R.id.toolbar_title, and the three album text lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
