package com.renvenix.diagnose.module.FCAModel.wrapper;

import android.content.Context;

import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.xml.datatype.XMLGregorianCalendar;

/**
 * generate and handle SOAP message
 */
public class SoapMessageBuilder {

    private static String TAG = "com.renvenix.diagnose.module.FCAModel.wrapper.g";

    private SoapMessageBuilder() {
    }

    public static String loadDidRequestTemplate(Context paramContext,
                                                String paramString1, String paramString2,
                                                XMLGregorianCalendar paramXMLGregorianCalendar1,
                                                XMLGregorianCalendar paramXMLGregorianCalendar2)
            throws Exception {
        byte[] templateBytes = SoapUtils.readTxtFile(paramContext.getAssets().open("STS_SOAP_Request.txt"));
        String str = new String(templateBytes, "UTF-8");
        str = str.replaceFirst("(placeholder_1)", paramString1);
        str = str.replaceFirst("(placeholder_2)", paramString2);
        paramString1 = paramXMLGregorianCalendar1.toXMLFormat();
        paramString2 = paramXMLGregorianCalendar2.toXMLFormat();
        str = str.replaceFirst("(placeholder_3)", paramString1);
        return str.replaceFirst("(placeholder_4)", paramString2);
    }

    public static String buildGetDidRequest(String paramString1, byte[] paramArray,
                                            String paramString2, String paramString3,
                                            String paramString4,
                                            XMLGregorianCalendar paramXMLGregorianCalendar1,
                                            XMLGregorianCalendar paramXMLGregorianCalendar2) {

        StringBuilder localStringBuilder = new StringBuilder(5000);
        String str1 = "https://wt2.aftersales.fiat.com/cybersecurity/types/";
        localStringBuilder.append("<?xml version=\"1.0\" ?>");
        localStringBuilder.append("<S:Envelope xmlns:S=\"http://schemas.xmlsoap.org/soap/envelope/\">");
        localStringBuilder.append("<S:Body>");
        localStringBuilder.append("<ns2:GetDidFor3rdParty ");
        localStringBuilder.append("xmlns:ns2=\"" + str1 + "\" ");
        String str2 = "http://localhost/CyberSecurity/3rdParty/";
        localStringBuilder.append("xmlns:ns3=\"" + str2 + "\">");
        localStringBuilder.append("<userId>" + paramString1 + "</userId>");
        localStringBuilder.append("<SAML>" + SoapUtils.encodeBase64ToString(paramArray)
                + "</SAML>");
        localStringBuilder.append("<toolType>" + paramString2 + "</toolType>");
        localStringBuilder.append("<culture>" + paramString3 + "</culture>");
        localStringBuilder.append("<VIN>" + paramString4 + "</VIN>");
        localStringBuilder.append("<iat>" + paramXMLGregorianCalendar1.toXMLFormat()
                        + "</iat>");
        localStringBuilder.append("<exp>" + paramXMLGregorianCalendar2.toXMLFormat()
                        + "</exp>");
        localStringBuilder.append("</ns2:GetDidFor3rdParty>");
        localStringBuilder.append("</S:Body>");
        localStringBuilder.append("</S:Envelope>");
        return localStringBuilder.toString();
    }

    public static DidFor3rdPartyModel.DidFor3rdPartyResult parseDidResponse (byte[] paramArray) throws Exception
    {
        String str = null;
        if (!SoapUtils.isEmpty(paramArray)) {
            str = new String(paramArray, "UTF-8");
        }
        return parseDidResponse (str);
    }

    public static DidFor3rdPartyModel.DidFor3rdPartyResult parseDidResponse (String paramString) throws Exception
    {
        DidFor3rdPartyModel.DidFor3rdPartyResult localDidFor3rdPartyResult = new DidFor3rdPartyModel.DidFor3rdPartyResult();
        if ((!SoapUtils.isBlank(paramString)) && (paramString.trim().startsWith("<"))) {
            String str1 = "success";
            String str2 = "iat";
            String str3 = "exp";
            String str4 = "Frames";
            String str5 = "errorDescription";
            HashMap localLinkedHashMap = new HashMap();
            String str6 = "/Envelope/Body";
            String str7 = str6 + "/GetDidFor3rdPartyResponse/DidFor3rdPartyResponse/";
            localLinkedHashMap.put(str1, str7 + str1);
            localLinkedHashMap.put(str2, str7 + str2);
            localLinkedHashMap.put(str3, str7 + str3);
            localLinkedHashMap.put(str4, str7 + str4);
            localLinkedHashMap.put(str5, str7 + str5);
            XMLGregorianCalendar localXMLGregorianCalendar1 = null;
            Map localMap = SoapUtils.parseXmlValues(paramString, null, localLinkedHashMap);
            String str8 = TAG;
            Log2.logVerbose(str8, "toDidFor3RdPartyResponse: tagNameAndValueMap=" + localMap);

            boolean bool = SoapUtils.parseBoolean((String) localMap.get(str1));
            localDidFor3rdPartyResult.setValid(bool);

            Date localDate = new Date();
            String str9 = SoapUtils.trimToEmpty((String) localMap.get(str2));
            String str10 = SoapUtils.trimToEmpty((String) localMap.get(str3));
            if (!SoapUtils.isBlank(str9)) {
                localXMLGregorianCalendar1 = SoapUtils.toXMLGregorianCalendar2(str9, SoapUtils.UTC, localDate);
            }
            XMLGregorianCalendar localXMLGregorianCalendar2 = null;
            if (!SoapUtils.isBlank(str10)) {
                localXMLGregorianCalendar2 = SoapUtils.toXMLGregorianCalendar2(str10, SoapUtils.UTC, localDate);
            }

            String str11;
            if (localXMLGregorianCalendar1 == null) {
                str11 = "";
            }
            else {
                str11 = localXMLGregorianCalendar1.toXMLFormat();
            }

            String str12;
            if (localXMLGregorianCalendar2 == null) {
                str12 = "";
            }
            else {
                str12 = localXMLGregorianCalendar2.toXMLFormat();
            }

            if (!str9.equalsIgnoreCase(str11)) {
                str8 = TAG;
                StringBuilder localStringBuilder = new StringBuilder();
                localStringBuilder.append("toDidFor3RdPartyResponse: !iatDateTimeStr.equalsIgnoreCase(iatDateTimeXmlFormat)");
                localStringBuilder.append(" iatDateTimeStr=");
                localStringBuilder.append(str9);
                localStringBuilder.append(" iatDateTimeXmlFormat=");
                localStringBuilder.append(str11);
                Log2.logError(str8, localStringBuilder.toString());
            }

            if (!str10.equalsIgnoreCase(str12))
            {
                str8 = TAG;
                StringBuilder localStringBuilder = new StringBuilder();
                localStringBuilder.append("toDidFor3RdPartyResponse: !expDateTimeStr.equalsIgnoreCase(expDateTimeXmlFormat)");
                localStringBuilder.append(" expDateTimeStr=");
                localStringBuilder.append(str10);
                localStringBuilder.append(" expDateTimeXmlFormat=");
                localStringBuilder.append(str12);
                Log2.logError(str8, localStringBuilder.toString());
            }

            localDidFor3rdPartyResult.setNotBefore(localXMLGregorianCalendar1);
            localDidFor3rdPartyResult.setNotAfter(localXMLGregorianCalendar2);
            List<byte[]> localArrayList1 = localDidFor3rdPartyResult.getCertificates();
            Object localObject = localMap.get(str4);
            if (localObject != null)
            {
                byte[] arrayOfByte;

                if ((localObject instanceof String)) {
                    arrayOfByte = SoapUtils.decodeBase64((String)localObject);
                    localArrayList1.add(arrayOfByte);
                }
                else if ((localObject instanceof List)) {
                    localObject = (List)localObject;
                    List localList = localArrayList1;

                    Iterator localIterator = ((List)localObject).iterator();
                    while (localIterator.hasNext()) {
                        String str15 = (String)localIterator.next();
                        arrayOfByte = SoapUtils.decodeBase64(str15);
                        localList.add(arrayOfByte);
                    }
                }
            }
            if (localDidFor3rdPartyResult.isValid()) {
                return localDidFor3rdPartyResult;
            }
            localDidFor3rdPartyResult.setSerialNumber((String)localMap.get(str5));
            return localDidFor3rdPartyResult;
        }
        localDidFor3rdPartyResult.setSerialNumber(paramString);
        String str13 = TAG;

        StringBuilder localStringBuilder1 = new StringBuilder();
        localStringBuilder1.append("toDidFor3RdPartyResponse: XML Format Error. responseXml=");
        localStringBuilder1.append(paramString);
        String str14 = localStringBuilder1.toString();
        Log2.logError(str13, str14);
        return localDidFor3rdPartyResult;
    }

    public static String buildGetCertificateRequest
            (String userId, byte[] saml, String toolType, String culture, String vin,
             List<CertificateRequestModel.CertificateFrameRecord> items, XMLGregorianCalendar launchDateTime, XMLGregorianCalendar lockExpireDateTime)
    {
        StringBuilder sb = new StringBuilder(5000);
        String namespace2 = "https://wt2.aftersales.fiat.com/cybersecurity/types/";
        sb.append("<?xml version=\"1.0\" ?>");
        sb.append("<S:Envelope xmlns:S=\"http://schemas.xmlsoap.org/soap/envelope/\" ");
        sb.append("xmlns:SOAP-ENV=\"http://schemas.xmlsoap.org/soap/envelope/\">");
        sb.append("<SOAP-ENV:Header />");
        sb.append("<S:Body>");
        sb.append("<ns2:GetCertificateFor3rdParty ");
        sb.append("xmlns:ns2=\"" + namespace2 + "\" ");
        String namespace = "http://localhost/CyberSecurity/3rdParty/";
        sb.append("xmlns:ns3=\"" + namespace + "\">");
        sb.append("<userId>" + userId + "</userId>");
        sb.append("<SAML>" + SoapUtils.encodeBase64ToString(saml) + "</SAML>");
        sb.append("<toolType>" + toolType + "</toolType>");
        sb.append("<culture>" + culture + "</culture>");
        sb.append("<VIN>" + vin + "</VIN>");

        if ((items != null) && (items.size() >= 1)) {
            Iterator localIterator = items.iterator();
            while (localIterator.hasNext()) {
                CertificateRequestModel.CertificateFrameRecord localObject = (CertificateRequestModel.CertificateFrameRecord)localIterator.next();

                sb.append("<ns2:Frames>");
                sb.append("<RequestFrames>" + SoapUtils.encodeBase64ToString(localObject.getChunk()) + "</RequestFrames>");
                sb.append("<ResponseFrames>" + SoapUtils.encodeBase64ToString(localObject.getChecksum()) + "</ResponseFrames>");
                sb.append("</ns2:Frames>");
            }
        }

        XMLGregorianCalendar localXMLGregorianCalendar1 = launchDateTime;
        XMLGregorianCalendar localXMLGregorianCalendar2 = lockExpireDateTime;

        sb.append("<iat>" + localXMLGregorianCalendar1.toXMLFormat() + "</iat>");
        sb.append("<exp>" + localXMLGregorianCalendar2.toXMLFormat() + "</exp>");
        sb.append("</ns2:GetCertificateFor3rdParty>");
        sb.append("</S:Body>");
        sb.append("</S:Envelope>");
        return sb.toString();
    }

    public static CertificateModel.CertificateResult parseCertificateResponse(byte[] paramArray) throws Exception
    {
        String str = null;
        if (!SoapUtils.isEmpty(paramArray)) {
            str = new String(paramArray, "UTF-8");
        }
        return parseCertificateResponse(str);
    }

    public static CertificateModel.CertificateResult parseCertificateResponse(String paramString) throws Exception
    {
        CertificateModel.CertificateResult localCertificateResult = new CertificateModel.CertificateResult();
        if ((!SoapUtils.isBlank(paramString)) && (paramString.trim().startsWith("<")))
        {
            String str1 = "success";
            String str2 = "iat";
            String str3 = "exp";
            String str4 = "userCertificate";
            String str5 = "sessionId";
            String str6 = "errorDescription";

            HashMap<String, String> localHashMap = new HashMap<String, String>();
            String str7 = "/Envelope/Body/GetCertificateFor3rdPartyResponse/CertificateFor3rdPartyResponse/";
            localHashMap.put(str1, str7 + str1);
            localHashMap.put(str2, str7 + str2);
            localHashMap.put(str3, str7 + str3);
            localHashMap.put(str4, str7 + str4);
            localHashMap.put(str5, str7 + str5);
            localHashMap.put(str6, str7 + str6);

            XMLGregorianCalendar localXMLGregorianCalendar1 = null;
            Map<String, Object> localMap = SoapUtils.parseXmlValues(paramString, null, localHashMap);

            boolean bool = SoapUtils.parseBoolean((String)localMap.get(str1));

            localCertificateResult.setSuccess(bool);

            Date localDate = new Date();
            String str8 = SoapUtils.trimToEmpty((String)localMap.get(str2));
            String str9 = SoapUtils.trimToEmpty((String)localMap.get(str3));
            if (!SoapUtils.isBlank(str8)) {
                localXMLGregorianCalendar1 = SoapUtils.toXMLGregorianCalendar2(str8, SoapUtils.UTC, localDate);
            }
            XMLGregorianCalendar localXMLGregorianCalendar2 = null;

            if (!SoapUtils.isBlank(str9)) {
                localXMLGregorianCalendar2 = SoapUtils.toXMLGregorianCalendar2(str9, SoapUtils.UTC, localDate);
            }

            String str10;
            if (localXMLGregorianCalendar1 == null) {
                str10 = "";
            }
            else {
                str10 = localXMLGregorianCalendar1.toXMLFormat();
            }

            String str11;
            if (localXMLGregorianCalendar2 == null) {
                str11 = "";
            }
            else {
                str11 = localXMLGregorianCalendar2.toXMLFormat();
            }

            boolean bool1 = str8.equalsIgnoreCase(str10);
            boolean bool2 = str9.equalsIgnoreCase(str11);

            localCertificateResult.setIssuedAt(localXMLGregorianCalendar1);
            localCertificateResult.setExpiresAt(localXMLGregorianCalendar2);
            if (!localCertificateResult.isSuccess()) {
                localCertificateResult.setCode((String)localMap.get(str6));
                return localCertificateResult;
            }

            byte[] arrayOfByte = SoapUtils.decodeBase64((String)localMap.get(str4));
            localCertificateResult.setPayload(arrayOfByte);

            localCertificateResult.setMessage((String)localMap.get(str5));

            return localCertificateResult;
        }

        localCertificateResult.setCode(paramString);
        Log2.logWarning("toCertificateFor3RdPartyResponse: XML Format Error. responseXml=" + paramString);
        return localCertificateResult;
    }

    public static String buildGetSignatureRequest
            (byte[] userCertificate, String sessionId, byte[] buffer,
             String userId, byte[] saml, String toolType, String culture,
             String vin, List<SignatureRequestModel.SignatureFrameRecord> frames,
             XMLGregorianCalendar launchDateTime, XMLGregorianCalendar lockExpireDateTime) {

        StringBuilder sb = new StringBuilder(5000);
        String namespace2 = "https://wt2.aftersales.fiat.com/cybersecurity/types/";
        sb.append("<?xml version=\"1.0\" ?>");
        sb.append("<S:Envelope xmlns:S=\"http://schemas.xmlsoap.org/soap/envelope/\">");
        sb.append("<S:Body>");
        sb.append("<ns2:GetSignatureFor3rdParty ");
        sb.append("xmlns:ns2=\"" + namespace2 + "\" ");
        String namespace = "http://localhost/CyberSecurity/3rdParty/";
        sb.append("xmlns:ns3=\"" + namespace + "\">");
        sb.append("<userCertificate>" + SoapUtils.encodeBase64ToString(userCertificate) + "</userCertificate>");
        sb.append("<sessionId>" + sessionId + "</sessionId>");
        sb.append("<buffer>" + SoapUtils.encodeBase64ToString(buffer) + "</buffer>");
        sb.append("<userId>" + userId + "</userId>");
        sb.append("<SAML>" + SoapUtils.encodeBase64ToString(saml) + "</SAML>");
        sb.append("<toolType>" + toolType + "</toolType>");
        sb.append("<culture>" + culture + "</culture>");
        sb.append("<VIN>" + vin + "</VIN>");

        if ((frames != null) && (frames.size() >= 1)) {
            Iterator iterator = frames.iterator();
            while (iterator.hasNext()) {
                SignatureRequestModel.SignatureFrameRecord FrameRecord = (SignatureRequestModel.SignatureFrameRecord)iterator.next();

                sb.append("<ns2:Frames>");
                sb.append("<RequestFrames>" + SoapUtils.encodeBase64ToString(FrameRecord.getData()) + "</RequestFrames>");
                sb.append("<ResponseFrames>" + SoapUtils.encodeBase64ToString(FrameRecord.getDigest()) + "</ResponseFrames>");
                sb.append("</ns2:Frames>");
            }
        }

        sb.append("<iat>" + launchDateTime.toXMLFormat() + "</iat>");
        sb.append("<exp>" + lockExpireDateTime.toXMLFormat() + "</exp>");
        sb.append("</ns2:GetSignatureFor3rdParty>");
        sb.append("</S:Body>");
        sb.append("</S:Envelope>");
        return sb.toString();
    }

    public static SignatureModel.SignatureResult parseSignatureResponse(byte[] paramArray) throws Exception
    {
        String str = null;
        if (!SoapUtils.isEmpty(paramArray)) {
            str = new String(paramArray, "UTF-8");
        }
        return parseSignatureResponse(str);
    }

    public static SignatureModel.SignatureResult parseSignatureResponse(String paramString) throws Exception
    {
        SignatureModel.SignatureResult localSignatureResult = new SignatureModel.SignatureResult();
        if ((!SoapUtils.isBlank(paramString)) && (paramString.trim().startsWith("<")))
        {
            String str1 = "success";
            String str2 = "iat";
            String str3 = "exp";
            String str4 = "buffer";
            String str5 = "sessionId";
            String str6 = "errorDescription";

            HashMap<String, String> localHashMap = new HashMap<String, String>();
            String str7 = "/Envelope/Body/GetSignatureFor3rdPartyResponse/SignatureFor3rdPartyResponse/";
            localHashMap.put(str1, str7 + str1);
            localHashMap.put(str2, str7 + str2);
            localHashMap.put(str3, str7 + str3);
            localHashMap.put(str4, str7 + str4);
            localHashMap.put(str5, str7 + str5);
            localHashMap.put(str6, str7 + str6);
            XMLGregorianCalendar localXMLGregorianCalendar1 = null;

            Map<String, Object> localMap = SoapUtils.parseXmlValues(paramString, null, localHashMap);
            boolean bool = SoapUtils.parseBoolean((String)localMap.get(str1));
            localSignatureResult.setValid(bool);

            Date localDate = new Date();
            String str8 = SoapUtils.trimToEmpty((String)localMap.get(str2));
            String str9 = SoapUtils.trimToEmpty((String)localMap.get(str3));
            if (!SoapUtils.isBlank(str8)) {
                localXMLGregorianCalendar1 = SoapUtils.toXMLGregorianCalendar2(str8, SoapUtils.UTC, localDate);
            }
            XMLGregorianCalendar localXMLGregorianCalendar2 = null;

            if (!SoapUtils.isBlank(str9)) {
                localXMLGregorianCalendar2 = SoapUtils.toXMLGregorianCalendar2(str9, SoapUtils.UTC, localDate);
            }

            String str10;
            if (localXMLGregorianCalendar1 == null) {
                str10 = "";
            }
            else {
                str10 = localXMLGregorianCalendar1.toXMLFormat();
            }

            String str11;
            if (localXMLGregorianCalendar2 == null) {
                str11 = "";
            }
            else {
                str11 = localXMLGregorianCalendar2.toXMLFormat();
            }

            boolean bool1 = str8.equalsIgnoreCase(str10);
            boolean bool2 = str9.equalsIgnoreCase(str11);
            localSignatureResult.setIssuedAt(localXMLGregorianCalendar1);
            localSignatureResult.setExpiresAt(localXMLGregorianCalendar2);
            if (localSignatureResult.isValid())
            {
                byte[] arrayOfByte = SoapUtils.decodeBase64((String)localMap.get(str4));
                localSignatureResult.setKey(arrayOfByte);
                localSignatureResult.setKeyId((String)localMap.get(str5));

            } else {
                localSignatureResult.setAlgorithm((String)localMap.get(str6));
                return localSignatureResult;
            }
            return localSignatureResult;
        }
        localSignatureResult.setAlgorithm(paramString);
        return localSignatureResult;
    }

    public static String buildTrackResponseRequest(byte[] userCertificate, String sessionId, boolean authResult,
                                                   String userId, byte[] saml, String toolType, String culture, String vin,
                                                   List<TrackRequestModel.TrackFrameRecord> frames,
                                                   XMLGregorianCalendar launchDateTime, XMLGregorianCalendar lockExpireDateTime) {
        StringBuilder sb = new StringBuilder(5000);
        String namespace2 = "https://wt2.aftersales.fiat.com/cybersecurity/types/";
        sb.append("<?xml version=\"1.0\" ?>");
        sb.append("<S:Envelope xmlns:S=\"http://schemas.xmlsoap.org/soap/envelope/\">");
        sb.append("<S:Body>");
        sb.append("<ns2:TrackResponseFor3rdParty ");
        sb.append("xmlns:ns2=\"" + namespace2 + "\" ");
        String namespace = "http://localhost/CyberSecurity/3rdParty/";
        sb.append("xmlns:ns3=\"" + namespace + "\">");
        sb.append("<userCertificate>" + SoapUtils.encodeBase64ToString(userCertificate) + "</userCertificate>");
        sb.append("<sessionId>" + sessionId + "</sessionId>");
        sb.append("<authResult>" + authResult + "</authResult>");
        sb.append("<userId>" + userId + "</userId>");
        sb.append("<SAML>" + SoapUtils.encodeBase64ToString(saml) + "</SAML>");
        sb.append("<toolType>" + toolType + "</toolType>");
        sb.append("<culture>" + culture + "</culture>");
        sb.append("<VIN>" + vin + "</VIN>");

        if ((frames != null) && (frames.size() >= 1)) {
            Iterator iterator = frames.iterator();
            while (iterator.hasNext()) {
                TrackRequestModel.TrackFrameRecord FrameRecord = (TrackRequestModel.TrackFrameRecord)iterator.next();

                sb.append("<ns2:Frames>");
                sb.append("<RequestFrames>" + SoapUtils.encodeBase64ToString(FrameRecord.getKey()) + "</RequestFrames>");
                sb.append("<ResponseFrames>" + SoapUtils.encodeBase64ToString(FrameRecord.getValue()) + "</ResponseFrames>");
                sb.append("</ns2:Frames>");
            }
        }

        sb.append("<iat>" + launchDateTime.toXMLFormat() + "</iat>");
        sb.append("<exp>" + lockExpireDateTime.toXMLFormat() + "</exp>");
        sb.append("</ns2:TrackResponseFor3rdParty>");
        sb.append("</S:Body>");
        sb.append("</S:Envelope>");
        return sb.toString();
    }

    public static TrackResponseModel.TrackResponseResult parseTrackResponse(byte[] paramArray) throws Exception
    {
        String str = null;
        if (!SoapUtils.isEmpty(paramArray)) {
            str = new String(paramArray, "UTF-8");
        }
        return parseTrackResponse(str);
    }

    public static TrackResponseModel.TrackResponseResult parseTrackResponse(String paramString) throws Exception
    {
        TrackResponseModel.TrackResponseResult localTrackResponseResult = new TrackResponseModel.TrackResponseResult();
        if ((!SoapUtils.isBlank(paramString)) && (paramString.trim().startsWith("<")))
        {
            String str1 = "success";
            String str2 = "iat";
            String str3 = "exp";
            String str4 = "errorDescription";
            String str5 = "errorCode";

            HashMap localLinkedHashMap = new HashMap();

            String str6 = "/Envelope/Body/GetTrackResponseFor3rdParty/TrackResponseFor3rdPartyResponse/";
            localLinkedHashMap.put(str1, str6 + str1);
            localLinkedHashMap.put(str2, str6 + str2);
            localLinkedHashMap.put(str3, str6 + str3);
            localLinkedHashMap.put(str4, str6 + str4);
            localLinkedHashMap.put(str5, str6 + str5);
            XMLGregorianCalendar localXMLGregorianCalendar1 = null;
            Map localMap = SoapUtils.parseXmlValues(paramString, null, localLinkedHashMap);
            String str7 = TAG;

            StringBuilder localStringBuilder = new StringBuilder();
            localStringBuilder.append("toTrackResponseFor3RdPartyResponse: tagNameAndValueMap=");
            localStringBuilder.append(localMap);
            Log2.logVerbose(str7, localStringBuilder.toString());

            boolean bool = SoapUtils.parseBoolean((String)localMap.get(str1));
            localTrackResponseResult.setAcknowledged(bool);

            Date localDate = new Date();
            String str11 = SoapUtils.trimToEmpty((String)localMap.get(str2));
            String str12 = SoapUtils.trimToEmpty((String)localMap.get(str3));
            if (!SoapUtils.isBlank(str11)) {
                localXMLGregorianCalendar1 = SoapUtils.toXMLGregorianCalendar2(str11, SoapUtils.UTC, localDate);
            }
            XMLGregorianCalendar localXMLGregorianCalendar2 = null;

            if (!SoapUtils.isBlank(str12)) {
                localXMLGregorianCalendar2 = SoapUtils.toXMLGregorianCalendar2(str12, SoapUtils.UTC, localDate);
            }

            String str13;
            if (localXMLGregorianCalendar1 == null) {
                str13 = "";
            }
            else {
                str13 = localXMLGregorianCalendar1.toXMLFormat();
            }

            String str14;
            if (localXMLGregorianCalendar2 == null) {
                str14 = "";
            }
            else {
                str14 = localXMLGregorianCalendar2.toXMLFormat();
            }

            boolean bool1 = str11.equalsIgnoreCase(str13);
            boolean bool2 = str12.equalsIgnoreCase(str14);
            localTrackResponseResult.setStart(localXMLGregorianCalendar1);
            localTrackResponseResult.setEnd(localXMLGregorianCalendar2);
            if (!localTrackResponseResult.isAcknowledged()) {
                localTrackResponseResult.setTrackId((String) localMap.get(str4));
            }

            return localTrackResponseResult;
        }

        localTrackResponseResult.setTrackId(paramString);
        String str8 = TAG;

        StringBuilder localStringBuilder2 = new StringBuilder();
        localStringBuilder2.append("toTrackResponseFor3RdPartyResponse: XML Format Error. responseXml=");
        localStringBuilder2.append(paramString);
        Log2.logError(str8, localStringBuilder2.toString());
        return localTrackResponseResult;
    }
}
