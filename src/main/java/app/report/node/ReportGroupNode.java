/*
 * Groups report nodes under one title in an expandable list. The title is a seconds value as a
 * string, which ReportDateProvider formats, and getChildNode returns the list passed to the
 * constructor as the group's children.
 */
package app.report.node;

import com.chad.library.adapter.base.entity.node.BaseExpandNode;
import com.chad.library.adapter.base.entity.node.BaseNode;

import java.util.List;

import org.jetbrains.annotations.Nullable;

public class ReportGroupNode extends BaseExpandNode {
    private List<BaseNode> listChild;
    private String title;

    public ReportGroupNode(List<BaseNode> baseNodes, String title) {
        this.listChild = baseNodes;
        this.title = title;
    }

    @org.jetbrains.annotations.Nullable
    @Override
    public List<BaseNode> getChildNode() {
        return listChild;
    }

    public String getTitle() {
        return title;
    }
}
