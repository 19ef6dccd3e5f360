package app.permissions;

import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.subjects.PublishSubject;

/**
 * Asks runtime permissions through a headless fragment of the screen and gives one result per
 * permission.
 */
public class PermissionRequester {
    private static final String TAG = "PermissionRequester";
    private static final int REQUEST_CODE = 43;
    private final FragmentActivity activity;
    private final FragmentManager fragmentManager;

    public PermissionRequester(Fragment fragment) {
        activity = fragment.requireActivity();
        fragmentManager = fragment.getChildFragmentManager();
    }

    public PermissionRequester(FragmentActivity activity) {
        this.activity = activity;
        fragmentManager = activity.getSupportFragmentManager();
    }

    public boolean isGranted(String permission) {
        return ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
    }

    public Observable<PermissionResult> requestEach(String... permissions) {
        return Observable.defer(() -> {
            RequestFragment fragment = (RequestFragment) fragmentManager.findFragmentByTag(TAG);
            if (fragment == null) {
                fragment = new RequestFragment();
                fragmentManager.beginTransaction().add(fragment, TAG).commitNow();
            }
            PublishSubject<PermissionResult> results = PublishSubject.create();
            fragment.results = results;
            fragment.requestPermissions(permissions, REQUEST_CODE);
            return results.take(permissions.length);
        });
    }

    public static class RequestFragment extends Fragment {
        PublishSubject<PermissionResult> results;

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            if (requestCode != REQUEST_CODE || results == null) return;
            for (int i = 0; i < permissions.length; i++) {
                results.onNext(new PermissionResult(grantResults[i] == PackageManager.PERMISSION_GRANTED,
                        shouldShowRequestPermissionRationale(permissions[i])));
            }
            results.onComplete();
        }
    }
}
