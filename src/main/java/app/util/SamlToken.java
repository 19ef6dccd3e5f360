/*
 * Extracts a security token and a user name from a response held as bytes or text. Either
 * non-empty constructor hands the bytes to parseResponse, which finds tags by plain text search
 * rather than XML parsing. That search fills tokenText, tokenBytes, digest and userName. Null or
 * empty input raises FcaSamlNotValidException before any parsing. The no-argument constructor
 * leaves every field null for the setters to fill.
 */
package app.util;

import com.renvenix.diagnose.module.FCAModel.wrapper.FcaSamlNotValidException;

public class SamlToken {

    private byte[] digest;

    private String tokenText;

    private byte[] tokenBytes;

    private String userName;

    public SamlToken() {
    }

    /**
     * Uses the platform default charset both to decode the input and to re-encode the token, and
     * only the first occurrence of each tag counts; if a closing tag comes before its opening one,
     * substring throws instead of the Bad SAML token exception.
     */
    private final void parseResponse(byte[] fcaResponseXmlByteArr) throws Exception {

        String response = new String(fcaResponseXmlByteArr);

        int startIndex = response.indexOf("<trust:RequestedSecurityToken>");
        if (startIndex < 0)
            throw new Exception("Bad SAML token.");
        // skip past the opening tag
        startIndex += 30;
        int endIndex = response.indexOf("</trust:RequestedSecurityToken>");
        if (endIndex < 0)
            throw new Exception("Bad SAML token.");

        // 30 is the length of the opening tag, so both tags are excluded, e.g.
        // "<trust:RequestedSecurityToken>X</trust:RequestedSecurityToken>" yields "X".
        String token = response.substring(startIndex, endIndex);

        this.setTokenText(token);
        this.setTokenBytes(token.getBytes());
        // The digest is whatever DataUtils.base64EncodeBytes returns for the token bytes; no hash
        // is computed here.
        this.setDigest(DataUtils.base64EncodeBytes(token.getBytes()));

        startIndex = response.indexOf("<NameID>");
        if (startIndex < 0)
            throw new Exception("Bad SAML token.");
        // skip past the opening tag
        startIndex += 8;
        endIndex = response.indexOf("</NameID>");
        if (endIndex < 0)
            throw new Exception("Bad SAML token.");
        // 8 is the length of "<NameID>", so "<NameID>bob</NameID>" sets the user name to "bob".
        this.setUserName(response.substring(startIndex, endIndex));
    }

    public byte[] getDigest() {
        return digest;
    }

    public String getTokenText() {
        return tokenText;
    }

    public byte[] getTokenBytes() {
        return tokenBytes;
    }

    public String getUserName() {
        return userName;
    }

    public void setDigest(byte[] digest) {
        this.digest = digest;
    }

    public void setTokenText(String textValue) {
        this.tokenText = textValue;
    }

    public void setTokenBytes(byte[] tokenValue) {
        this.tokenBytes = tokenValue;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public SamlToken(byte[] samlBytes) throws Exception {
        if (samlBytes == null || samlBytes.length == 0)
            throw new FcaSamlNotValidException(ErrorCodes.samlNotValid, ErrorCodes.errorCode301);

        parseResponse(samlBytes);
    }

    public SamlToken(String tokenText) throws Exception {
        if (tokenText == null || tokenText.length() == 0)
            throw new FcaSamlNotValidException(ErrorCodes.samlNotValid, ErrorCodes.errorCode301);

        parseResponse(tokenText.getBytes());
    }
}
