/*
 * Lets the user edit XML and list the id attributes in it. onCreate fills the text box with
 * assets/test.xml. The parse button reads the box, walks it with a pull parser, and writes one
 * line for each start tag that has an id, keeping only the part after the first '/'. Errors are
 * swallowed: a read failure puts a message in the box, and a parse failure keeps whatever was
 * collected before it.
 */
package com.drarator.oschina.presentation.view.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Xml;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.drarator.oschina.R;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.StringReader;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Xml pull parser test
 *
 */

public class XmlPullParserActivity extends BaseActivity {

    @BindView(R.id.etXml) EditText mEtXml;
    @BindView(R.id.btnParse) Button mBtnParse;
    @BindView(R.id.tvResult) TextView mTvResult;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xml_pull_parser);
        ButterKnife.bind(this);

        loadTestXml();
    }

    /**
     * 读取assets目录下的 test.xml 文件，并显示到界面
     */
    private void loadTestXml() {
        String xmlString;
        InputStream inputStream = null;
        try {
            // xml文件放到assets目录下
            inputStream = getAssets().open("test.xml");
            // The reader uses the platform default charset. readLine strips line endings, so '\n'
            // is added back to keep the text multi-line in the box.
            BufferedReader bufReader = new BufferedReader(new InputStreamReader(inputStream));
            StringBuilder builder = new StringBuilder();
            String line;
            while ((line = bufReader.readLine()) != null) {
                builder.append(line + "\n");
            }
            xmlString = builder.toString();
        }
        catch (IOException e) {
            // The failure text goes into the editable box itself, so pressing parse on it yields
            // the parse failure message.
            xmlString = "读取失败~";
        }
        finally {
            // Only the stream is closed; the reader wraps it and needs no separate close.
            if (null != inputStream) {
                try {
                    inputStream.close();
                }
                catch (IOException e) {
                    //ignored
                }
            }
        }

        mEtXml.setText(xmlString);
    }

    @OnClick(R.id.btnParse)
    void onParse() {
        String result = parseXmlIds();
        mTvResult.setText(result);
    }

    /**
     * 解析EditText中的xml文件，打印出所有的id 属性
     */
    private String parseXmlIds() {
        String xmlString = mEtXml.getText().toString().trim();

        // 构建XML解析器
        StringReader stringReader = new StringReader(xmlString);
        XmlPullParser pullParser = Xml.newPullParser();
        StringBuilder sBuilder = new StringBuilder();
        try {
            pullParser.setInput(stringReader);
            int eventType = pullParser.getEventType();
            while (XmlPullParser.END_DOCUMENT != eventType) {
                String name = pullParser.getName();
                // getName is null for text and document events, so those are skipped and mostly
                // tag events reach the switch.
                if (!TextUtils.isEmpty(name)) {
                    switch (eventType) {
                    case XmlPullParser.START_TAG: {
                        String value = pullParser.getAttributeValue(null, "id");
                        if (!TextUtils.isEmpty(value)) {
                            //提取id值
                            int index = value.indexOf('/');
                            // Keeps the text after the first '/': "@+id/btnParse" gives
                            // "btnParse". With no '/', indexOf returns -1 and substring(0) keeps
                            // the whole value.
                            value = value.substring(index + 1, value.length());
                            //输出格式
                            sBuilder.append("name===").append(name).append("\t\t")
                                    .append("id===").append(value).append("\n\n");
                        }
                    }
                    break;

                    case XmlPullParser.END_TAG:
                        break;

                    default:
                        break;
                    }
                }
                eventType = pullParser.next();
            }
        }
        catch (XmlPullParserException | IOException e) {
            //忽略异常
        }
        // An empty builder means either the parser failed before reaching any id or the XML has no
        // id attributes; both cases show the same failure text.
        if (0 == sBuilder.length()) {
            return "解析失败~";
        }
        else {
            return sBuilder.toString();
        }
    }
}
