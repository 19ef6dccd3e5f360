/*
 * Per-request state bundle: user id, market, dealer code, culture info, the csToken held as a
 * SamlResponse, and tool type, each with a plain getter and setter. Every field starts null,
 * including userId, which has no explicit initializer, so callers must set each value before
 * reading it.
 */
package app.util;

public class RequestContext {
    private String userId;
    private String market = null;
    private String dealerCode = null;
    private CultureInfo cultureInfo = null;
    private SamlResponse csToken = null;
    private String toolType = null;

    public SamlResponse getCsToken() {
        return csToken;
    }

    public CultureInfo getCultureInfo() {
        return cultureInfo;
    }

    public String getDealerCode() {
        return dealerCode;
    }

    public String getMarket() {
        return market;
    }

    public String getToolType() {
        return toolType;
    }

    public String getUserId() {
        return userId;
    }

    public void setCsToken(SamlResponse csToken) {
        this.csToken = csToken;
    }

    public void setCultureInfo(CultureInfo cultureInfo) {
        this.cultureInfo = cultureInfo;
    }

    public void setDealerCode(String dealerCode) {
        this.dealerCode = dealerCode;
    }

    public void setMarket(String market) {
        this.market = market;
    }

    public void setToolType(String toolType) {
        this.toolType = toolType;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
