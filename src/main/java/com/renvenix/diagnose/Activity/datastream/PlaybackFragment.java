package com.renvenix.diagnose.Activity.datastream;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.renvenix.x431.diag.R;

import java.io.File;

/**
 * The data-stream record page DataStreamPlaybackActivity shows: the engine's playback is not rebuilt.
 * The record ("report_name", a *.431 / *.TC file of the data-stream directory) is written and decoded by
 * the vehicle diagnosis engine, whose record decoder is not in the tree, so the page names the record it
 * was given and shows no frames.
 */
public class PlaybackFragment extends Fragment {
    /** Set when the user leaves the page; the activity then finishes on the next key. */
    public static boolean exitRequested = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        exitRequested = false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_data_stream_playback, container, false);
        String reportName = getArguments() == null ? null : getArguments().getString("report_name");
        ((TextView) view.findViewById(R.id.tv_playback_record)).setText(reportName == null ? "" : new File(reportName).getName());
        return view;
    }

    @Override
    public void onPause() {
        super.onPause();
        exitRequested = true;
    }
}
