package app.diagnose.vehicle;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

/**
 * Builds the cloud diagnosis reports; each report carries where the car was diagnosed.
 */
public class ReportFactory {
    private static ReportFactory instance;

    private final Context context;
    /** Latitude, longitude and the source of the fix (the location provider), empty when unknown. */
    private final String[] location = {"", "", ""};

    private ReportFactory(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized ReportFactory getInstance(Context context) {
        if (instance == null) {
            instance = new ReportFactory(context);
        }
        return instance;
    }

    /** Takes the phone's last known position for the reports to come (none without permission). */
    @SuppressLint("MissingPermission")
    public void init() {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (manager == null) {
            return;
        }
        try {
            for (String provider : manager.getProviders(true)) {
                Location last = manager.getLastKnownLocation(provider);
                if (last != null) {
                    location[0] = String.valueOf(last.getLatitude());
                    location[1] = String.valueOf(last.getLongitude());
                    location[2] = provider;
                    return;
                }
            }
        } catch (SecurityException e) {
            e.printStackTrace();
        }
    }

    /** {latitude, longitude, gps type}, as init last found them. */
    public String[] getLocation() {
        return location.clone();
    }
}
