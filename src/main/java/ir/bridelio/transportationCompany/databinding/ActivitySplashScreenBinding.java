/*
 * Binds the splash-screen layout, giving typed access to its launcher icon, page container,
 * progress bar and version label under a RelativeLayout root. inflate creates the tree and passes
 * its root to bind. bind looks up the four children in order and builds the instance, or throws
 * naming the first one absent.
 */
package ir.bridelio.transportationCompany.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.bridelio.transportationCompany.R;

public final class ActivitySplashScreenBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgLauncherIcon;

  @NonNull
  public final LinearLayout lnlPage;

  @NonNull
  public final ProgressBar progressBar2;

  @NonNull
  public final TextView txtVersion;

  private ActivitySplashScreenBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgLauncherIcon, @NonNull LinearLayout lnlPage,
      @NonNull ProgressBar progressBar2, @NonNull TextView txtVersion) {
    this.rootView = rootView;
    this.imgLauncherIcon = imgLauncherIcon;
    this.lnlPage = lnlPage;
    this.progressBar2 = progressBar2;
    this.txtVersion = txtVersion;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; addView below does it, so bind gets this layout's root rather
    // than the parent.
    View root = inflater.inflate(R.layout.activity_splash_screen, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashScreenBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below when its view is missing.
    int id;
    // With imgLauncherIcon and lnlPage found but progressBar2 missing, id holds R.id.progressBar2
    // and txtVersion is never looked up.
    missingId: {
      id = R.id.imgLauncherIcon;
      ImageView imgLauncherIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgLauncherIcon == null) {
        break missingId;
      }

      id = R.id.lnlPage;
      LinearLayout lnlPage = ViewBindings.findChildViewById(rootView, id);
      if (lnlPage == null) {
        break missingId;
      }

      id = R.id.progressBar2;
      ProgressBar progressBar2 = ViewBindings.findChildViewById(rootView, id);
      if (progressBar2 == null) {
        break missingId;
      }

      id = R.id.txtVersion;
      TextView txtVersion = ViewBindings.findChildViewById(rootView, id);
      if (txtVersion == null) {
        break missingId;
      }

      return new ActivitySplashScreenBinding((RelativeLayout) rootView, imgLauncherIcon, lnlPage,
          progressBar2, txtVersion);
    }
    // Converts the failing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
