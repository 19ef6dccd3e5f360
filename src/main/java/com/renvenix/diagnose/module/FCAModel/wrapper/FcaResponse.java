/*
 * Pairs a login reply's raw bytes with the SamlToken parsed from it, rejecting null input with
 * FcaResponseNullException before anything is stored. The string constructor stores bytes from
 * getBytes(), which uses the platform default charset, and parses the original string.
 * responseText is set by neither constructor; FcaEngine.checkUser fills it in afterwards.
 */
package com.renvenix.diagnose.module.FCAModel.wrapper;

public class FcaResponse {
  private String responseText;
  
  private byte[] responseBytes;
  
  private SamlToken parsedResponse = null;

  public FcaResponse(byte[] responseBytes) throws Exception {
    if (responseBytes == null)
      throw new FcaResponseNullException(
          "The response provided cannot be NULL.");
    setResponseBytes(responseBytes);
    setParsedResponse(new SamlToken(responseBytes));
  }

  public FcaResponse(String responseText) throws Exception {
    if (responseText == null)
      throw new FcaResponseNullException(
          "The response provided cannot be NULL.");
    setResponseBytes(responseText.getBytes());
    setParsedResponse(new SamlToken(responseText));
  }

  public String getResponseText() {
    return responseText;
  }

  public void setResponseText(String responseText) {
    this.responseText = responseText;
  }

  public byte[] getResponseBytes() {
    return responseBytes;
  }

  public void setResponseBytes(byte[] responseBytes) {
    this.responseBytes = responseBytes;
  }

  public SamlToken getParsedResponse() {
    return parsedResponse;
  }

  public void setParsedResponse(SamlToken parsedResponse) {
    this.parsedResponse = parsedResponse;
  }
}
