package app.feedback.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.renvenix.diagnose.utils.DiagnoseLogInfoSearchUtil.DiagnoseLogFileInfo;
import com.renvenix.x431.diag.R;

import java.util.List;

import app.feedback.SendDiagnosticLogFragment;

/**
 * The logs chosen on the send screen, one row each with its file name; a row's delete button takes
 * the log off the screen's list (not while diagnosing, when the logs come from the diagnosis).
 */
public class LogFileAdapter extends BaseHolderAdapter<LogFileAdapter.Holder, DiagnoseLogFileInfo> {
    private final SendDiagnosticLogFragment fragment;
    private final boolean isDiagnosing;

    public LogFileAdapter(SendDiagnosticLogFragment fragment, List<DiagnoseLogFileInfo> logFiles, boolean isDiagnosing) {
        super(fragment.getContext(), logFiles);
        this.fragment = fragment;
        this.isDiagnosing = isDiagnosing;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(inflateView(R.layout.item_send_log_file, parent));
    }

    @Override
    public void onBindViewHolder(Holder holder, final int position) {
        holder.nameView.setText(getItem(position).getFilename());
        holder.deleteView.setVisibility(isDiagnosing ? View.GONE : View.VISIBLE);
        holder.deleteView.setOnClickListener(v -> fragment.removeLogFile(position));
    }

    static class Holder extends BaseHolderAdapter.BaseHolder {
        final TextView nameView;
        final ImageView deleteView;

        Holder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.tv_feedback_log_filename);
            deleteView = itemView.findViewById(R.id.iv_delete);
        }
    }
}
