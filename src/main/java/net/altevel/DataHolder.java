/*
 * Mutable wrapper around one byte array, which stays null unless the constructor or setData
 * supplies one.
 */
package net.altevel;

public class DataHolder {

	  private byte[] data = null;
	  public  byte[] getData()
	  {
		return data;
	  }
	  public   void setData( byte[] pdata )
	  {
	    data = pdata;
	  } 
	  public DataHolder(){};
	  public DataHolder(final byte[] pData) {
	    setData( pData );
	  }
	}
