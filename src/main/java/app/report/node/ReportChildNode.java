/*
 * Holds one report entry as a leaf node in an expandable list, carrying the title, VIN, id, detail
 * URL, date and type strings that ReportChildProvider shows in its row. All values are set at
 * construction and only read afterward.
 */
package app.report.node;

import com.chad.library.adapter.base.entity.node.BaseExpandNode;
import com.chad.library.adapter.base.entity.node.BaseNode;

import java.util.List;

import org.jetbrains.annotations.Nullable;

public class ReportChildNode extends BaseExpandNode {
    /**
     * 车型名称
     */
    private String title;
    /**
     * 车辆vin
     */
    private String vin;

    /**
     * 报告id
     */
    private String id;
    /**
     * 报告详情url
     */
    private String url;
    /**
     * 生成时间
     */
    private String date;

    /**
     * date must be a decimal string of seconds, since ReportChildProvider parses it with
     * Long.parseLong and multiplies it by 1000.
     */
    public ReportChildNode(String title, String vin, String id, String url, String date, String type) {
        this.title = title;
        this.vin = vin;
        this.id = id;
        this.url = url;
        this.date = date;
        this.type = type;
    }

    /**
     * 1故障码 2冻结帧 3数据流
     */
    private String type;

    @Nullable
    @Override
    public List<BaseNode> getChildNode() {
        // Returns null to mark this node as having no child nodes beneath it.
        return null;
    }

    public String getDate() {
        return date;
    }

    public String getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public String getVin() {
        return vin;
    }

    public String getTitle() {
        return title;
    }

}
