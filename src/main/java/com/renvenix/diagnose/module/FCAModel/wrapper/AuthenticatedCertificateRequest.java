/*
 * Holds the VIN, culture and byte-pair frames that make up one certificate request.
 */
package com.renvenix.diagnose.module.FCAModel.wrapper;

public class AuthenticatedCertificateRequest {
  public String vin;
  public Culture culture;
  public ByteArrayPair[] items;
  
  public void loadItems() {
    this.items = FcaFrameHelper.createDefaultFrames();
  }
}
