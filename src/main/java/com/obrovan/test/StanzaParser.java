/*
 * Parses one XML message from a byte array with a namespace-aware pull parser and sends the first
 * start tag to StanzaFactory by element name. message, iq and presence produce a Stanza, and error
 * becomes a thrown XmlStreamException. stream, warning, bind and any other tag give null.
 */
package com.obrovan.test;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

public class StanzaParser {

    /**
     * Created once and reused; each parseStanza call resets it with setInput, so one instance must
     * not parse on two threads at once.
     */
    private XmlPullParser parser;

    /**
     * 初始化XML解析器，开启命名空间处理
     */
    StanzaParser() {
        try {
            // XmlPullParser是一个接口，它的实现类由XmlPullParserFactory来实例化,
            XmlPullParserFactory xmlPullParserFactory = XmlPullParserFactory.newInstance();
            // Namespace processing is a feature that has to be set before any input is given.
            parser = xmlPullParserFactory.newPullParser();
            // 设置允许命名空间处理
            parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, true);

        } catch (XmlPullParserException e) {
        }
    }

    /**
     * XML格式的消息解析
     *
     * @param xml 二进制数组格式消息
     * @return 解析出的消息，无法识别时为null
     * @throws XmlStreamException 收到error标签时抛出
     * @throws IOException
     * @throws XmlPullParserException 解析错误
     */
    Stanza parseStanza(byte[] xml, ConnectionConfig config) throws XmlStreamException,
            IOException, XmlPullParserException {
        InputStream xmlStream = new ByteArrayInputStream(xml);
        // setInput方法需要一个Reader对象
        parser.setInput(new InputStreamReader(xmlStream));
        Stanza stanza=null;
        // Only the first event after the document start is examined; if it is not a START_TAG,
        // null is returned.
        parser.next();
        int eventType = parser.getEventType();
        // getName is null for events that are not tags, but it is used only inside the START_TAG
        // branch.
        String tag = parser.getName();
        if (eventType == XmlPullParser.START_TAG) {
            if (tag.equals("message")) {
                stanza = StanzaFactory.parseMessage(parser);
            } else if (tag.equals("iq")) {
                stanza = StanzaFactory.parseIq(parser, config);
            } else if (tag.equals("presence")) {
                stanza = StanzaFactory.parsePresence(parser);
            } else if (parser.getName().equals("stream")) {
            }else if (parser.getName().equals("error")) {
                throw new XmlStreamException(StanzaFactory.parseError(parser));
            }else if(parser.getName().equals("warning")){
                // For warning, the parser moves one event on and reads its name, but no stanza is
                // produced.
                parser.next();
                if("multi-login".equals(parser.getName())){
                }
            }else if(parser.getName().equals("bind")){
            }
        }
        return stanza;
    }

}
