/*
 * Pulls the requested security token and the NameID out of a SAML response by plain text search,
 * keeping the token as text, as bytes and as Base64 bytes. The byte-array and String constructors
 * reject null or empty input, then run parseSamlToken; the no-argument constructor leaves every
 * field null for the setters to fill.
 */
package com.renvenix.diagnose.module.FCAModel.wrapper;

public class SamlToken {
    private byte[] tokenBytes;
    private String tokenText;
    private byte[] encodedToken;
    private String nameId;

    public SamlToken() {
    }

    /**
     * Null or zero-length input throws FcaSamlNotValidException with code 301 before any parsing.
     */
    public SamlToken(byte[] tokenBytes) throws Exception {
        if (tokenBytes == null || tokenBytes.length == 0) {
            throw new FcaSamlNotValidException(ErrorCodes.SAML_NOT_VALID, ErrorCodes.ERROR_CODE_301);
        }
        parseSamlToken(tokenBytes);
    }

    public SamlToken(String token) throws Exception {
        if (token == null || token.length() == 0) {
            throw new FcaSamlNotValidException(ErrorCodes.SAML_NOT_VALID, ErrorCodes.ERROR_CODE_301);
        }
        // getBytes here and new String in parseSamlToken both use the platform default charset.
        parseSamlToken(token.getBytes());
    }

    public byte[] getTokenBytes() {
        return this.tokenBytes;
    }

    public void setTokenBytes(byte[] tokenBytes) {
        this.tokenBytes = tokenBytes;
    }

    public String getTokenText() {
        return this.tokenText;
    }

    public void setTokenText(String tokenText) {
        this.tokenText = tokenText;
    }

    public byte[] getEncodedToken() {
        return this.encodedToken;
    }

    public void setEncodedToken(byte[] encodedToken) {
        this.encodedToken = encodedToken;
    }

    public String getNameId() {
        return this.nameId;
    }

    public void setNameId(String nameId) {
        this.nameId = nameId;
    }

    // Extracts the requested security token and the NameID from a SAML response.
    private final void parseSamlToken(byte[] data) throws Exception {
        String tokenStr = new String(data);
        // Only the first start tag and the first end tag are used; if the end tag comes before the
        // start tag, substring throws StringIndexOutOfBoundsException.
        int tokenStartTag = tokenStr.indexOf("<trust:RequestedSecurityToken>");
        if (tokenStartTag < 0) {
            throw new Exception("Bad SAML token.");
        }
        // The tag is 30 characters long, so a start tag found at index 10 puts the token content
        // at index 40.
        int tokenStart = tokenStartTag + "<trust:RequestedSecurityToken>".length();
        int tokenEnd = tokenStr.indexOf("</trust:RequestedSecurityToken>");
        if (tokenEnd < 0) {
            throw new Exception("Bad SAML token.");
        }
        String samlTokenStr = tokenStr.substring(tokenStart, tokenEnd);
        setTokenText(samlTokenStr);
        byte[] bytes = samlTokenStr.getBytes();
        setTokenBytes(bytes);
        // Only the extracted token text is Base64-encoded, not the whole response.
        byte[] encodeBase64 = SoapUtils.encodeBase64(samlTokenStr.getBytes());
        setEncodedToken(encodeBase64);
        // NameID is searched across the whole response, not just inside the extracted token, and
        // only the exact tag without prefix or attributes matches.
        int nameStartTag = tokenStr.indexOf("<NameID>");
        if (nameStartTag < 0) {
            throw new Exception("Bad SAML token.");
        }
        int nameStart = nameStartTag + "<NameID>".length();
        int nameEnd = tokenStr.indexOf("</NameID>");
        if (nameEnd < 0) {
            throw new Exception("Bad SAML token.");
        }
        setNameId(tokenStr.substring(nameStart, nameEnd));
    }
}
