/* Stand-in for RxPermissions (com.tbruyelle.rxpermissions, RxJava 1), which no registry serves: only
 * the members the app calls. Asks for runtime permissions through a headless fragment added to the
 * FragmentActivity, which receives the system's answer. */
package com.tbruyelle.rxpermissions;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.subjects.PublishSubject;

/**
 * Emits true at once when all permissions are held; otherwise a headless fragment asks, keys the
 * answer by request code and emits true only if every result is granted.
 */
public class RxPermissions {

  private static final String TAG = "RxPermissionsFragment";

  private final Activity activity;

  public RxPermissions(@NonNull Activity activity) {
    this.activity = activity;
  }

  /** On subscribe: true at once when all are granted, else the user's answer (true if all granted). */
  public Observable<Boolean> request(String... permissions) {
    // With no permissions this stub emits true, where the library throws IllegalArgumentException.
    return Observable.defer(() -> {
      boolean granted = true;
      for (String permission : permissions) {
        granted &= ContextCompat.checkSelfPermission(activity, permission)
            == PackageManager.PERMISSION_GRANTED;
      }
      return granted ? Observable.just(true) : fragment().request(permissions);
    });
  }

  private PermissionsFragment fragment() {
    FragmentManager manager = ((FragmentActivity) activity).getSupportFragmentManager();
    PermissionsFragment fragment = (PermissionsFragment) manager.findFragmentByTag(TAG);
    if (fragment == null) {
      fragment = new PermissionsFragment();
      manager.beginTransaction().add(fragment, TAG).commitNow();
    }
    return fragment;
  }

  public static class PermissionsFragment extends Fragment {

    private final Map<Integer, PublishSubject<Boolean>> pending = new HashMap<>();
    private int nextRequestCode = 1;

    Observable<Boolean> request(String[] permissions) {
      PublishSubject<Boolean> answer = PublishSubject.create();
      int requestCode = nextRequestCode++;
      pending.put(requestCode, answer);
      requestPermissions(permissions, requestCode);
      return answer;
    }

    @Override public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
        @NonNull int[] grantResults) {
      PublishSubject<Boolean> answer = pending.remove(requestCode);
      if (answer == null) return;
      boolean granted = grantResults.length > 0;
      for (int result : grantResults) granted &= result == PackageManager.PERMISSION_GRANTED;
      answer.onNext(granted);
      answer.onCompleted();
    }
  }
}
