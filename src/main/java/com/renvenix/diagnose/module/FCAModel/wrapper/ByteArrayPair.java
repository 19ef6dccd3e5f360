/*
 * Holds two byte arrays, each copied when the pair is built, so later changes to the caller's
 * arrays do not reach the pair.
 */
package com.renvenix.diagnose.module.FCAModel.wrapper;

/**
 * Pair of byte arrays.
 * 
 */
public class ByteArrayPair {
    public byte[] firstBytes;
    public byte[] secondBytes;
    
    public ByteArrayPair(byte[] first, byte[] second) {
       
        // A null argument leaves the matching field null rather than an empty array.
        if (first != null) {
            this.firstBytes = new byte[first.length];
            System.arraycopy(first, 0, this.firstBytes, 0, first.length);
        }
        if (second != null) {
            this.secondBytes = new byte[second.length];
            System.arraycopy(second, 0, this.secondBytes, 0, second.length);
        }
        
    }
}
