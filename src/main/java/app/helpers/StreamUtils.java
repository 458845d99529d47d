/*
 * Reads a whole input stream as text, line by line, into one string.
 */
package app.helpers;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;

/**
 * StreamUtils类用于处理流数据的读取。
 */
public class StreamUtils {

    /**
     * 读取输入流的数据并将其转换为字符串。
     *
     * @param is 输入流。
     * @return 读取的数据字符串。
     * @throws Exception 抛出异常时表示读取流失败。
     */
    public static String readStream(InputStream is) throws Exception {

        InputStreamReader isr;
        BufferedReader bufferedReader;
        isr = new InputStreamReader(is);
        bufferedReader = new BufferedReader(isr);
        String readLine;
        StringBuffer resultData = new StringBuffer("");
        // Every line, including the last, gets "\n", so "a\r\nb" becomes "a\nb\n" and an empty
        // stream gives "". Decoding uses the platform default charset, and the stream is left
        // open.
        while ((readLine = bufferedReader.readLine()) != null) {
            resultData.append(readLine);
            resultData.append("\n");
        }
        return resultData.toString();
    }
}
