/* Stand-in for com.tbruyelle.rxpermissions2 (not served): a small working replacement over Android's own permission API. */
package com.tbruyelle.rxpermissions2;

import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.List;

public class RxPermissions {
    private static final int REQUEST_CODE = 42;
    private final FragmentActivity mActivity;

    public RxPermissions(FragmentActivity activity) {
        mActivity = activity;
    }

    /**
     * Emits once: true when every permission is granted. Missing ones are asked for, and the
     * answer arrives through a headless fragment's onRequestPermissionsResult.
     */
    public Observable<Boolean> request(String... permissions) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(mActivity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            return Observable.just(true);
        }
        PublishSubject<Boolean> subject = PublishSubject.create();
        ResultFragment fragment = new ResultFragment();
        fragment.subject = subject;
        mActivity.getSupportFragmentManager().beginTransaction().add(fragment, "RxPermissions").commitNow();
        // The dialog is requested here, as soon as request is called; in the library, the returned
        // Observable asks for the permissions only once it is subscribed.
        fragment.requestPermissions(missing.toArray(new String[0]), REQUEST_CODE);
        return subject.take(1);
    }

    public static class ResultFragment extends androidx.fragment.app.Fragment {
        PublishSubject<Boolean> subject;

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            boolean granted = grantResults.length > 0;
            for (int result : grantResults) {
                granted &= result == PackageManager.PERMISSION_GRANTED;
            }
            if (subject != null) {
                subject.onNext(granted);
                subject.onComplete();
            }
            // After one answer the fragment removes itself, whereas the library keeps its single
            // fragment attached and reuses it for later requests.
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
