package app.permissions;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.tbruyelle.rxpermissions3.RxPermissions;

import io.reactivex.rxjava3.core.Observable;

/**
 * Asks runtime permissions of the screen (through RxPermissions) and gives one result for the request.
 */
public class PermissionRequester {
    private final RxPermissions permissions;

    public PermissionRequester(Fragment fragment) {
        permissions = new RxPermissions(fragment);
    }

    public PermissionRequester(FragmentActivity activity) {
        permissions = new RxPermissions(activity);
    }

    public boolean isGranted(String permission) {
        return permissions.isGranted(permission);
    }

    /** Granted when all are granted; a rationale when any denied one may still be asked. */
    public Observable<PermissionResult> requestEach(String... names) {
        return permissions.requestEach(names).toList().toObservable().map(all -> new PermissionResult(
                all.stream().allMatch(p -> p.granted), all.stream().anyMatch(p -> !p.granted && p.shouldShowRequestPermissionRationale)));
    }
}
