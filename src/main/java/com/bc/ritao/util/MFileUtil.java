/*
 * Picks a chunk size from a file's length, reads the whole file into memory and cuts its bytes
 * into chunks of that size; the three static methods share no state and are meant to be called in
 * that order. getBytesFromFile returns null for a null file or a read error, and splitAry
 * dereferences its array at once, so that null must be checked before splitting.
 */
package com.bc.ritao.util;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 文件分段上传: 选择分段大小, 读取文件, 拆分成若干段
 */
public class MFileUtil {

    private static final int LEVEL_1 = 1024 * 50;//预设文件分块大小为50kb
    private static final int LEVEL_2 = 1024 * 100;//预设文件分块大小为100kb
    private static final int LEVEL_3 = 1024 * 200;//预设文件分块大小为200kb
    private static final int LEVEL_4 = 1024 * 400;//预设文件分块大小为400kb
    private static final int LEVEL_5 = 1024 * 512;//预设文件分块大小为512kb
    private static final int LEVEL_6 = 1024 * 1000;//预设文件分块大小为1M

    public static int identifyPartSize(File file) {
        int result = 0;
        // Integer division means a size wins while the file is under three of its chunks (four for
        // 512 KB): 122880 bytes gives 122880 / 51200 = 2, so 50 KB; 163840 bytes gives 3 for 50 KB
        // but 1 for 100 KB, so 100 KB. An empty file gets 50 KB, and files of 2 MB or more get 1
        // MB with no limit on the number of parts.
        if (file.length() / LEVEL_1 <= 2) {
            result = LEVEL_1;
        } else if (file.length() / LEVEL_2 <= 2) {
            result = LEVEL_2;
        } else if (file.length() / LEVEL_3 <= 2) {
            result = LEVEL_3;
        } else if (file.length() / LEVEL_4 <= 2) {
            result = LEVEL_4;
        } else if (file.length() / LEVEL_5 <= 3) {
            result = LEVEL_5;
        } else {
            result = LEVEL_6;
        }

        return result;
    }

    /**
     * 读取文件内容，生成byte数组
     */
    public static byte[] getBytesFromFile(File file) {
        if(file==null)
            return null;
        int BUFFER_SIZE=1000;
        FileInputStream ios = null;
        try {
            ios = new FileInputStream(file);
            ByteArrayOutputStream ous = new ByteArrayOutputStream(BUFFER_SIZE);
            byte[] buffer = new byte[BUFFER_SIZE];
            int len = 0;
            // read returns how many bytes it filled, so only that many are copied; -1 ends the
            // loop at end of file.
            while ((len = ios.read(buffer)) != -1) {
                ous.write(buffer, 0, len);
            }
            ios.close();
            ous.close();
            return ous.toByteArray();
        }
        catch (IOException e){
            return null;
        }
        finally {
            if (ios != null) {
                try {
                    ios.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    /**
     * 将byte数组按一定长度拆成若干个byte数组
     */
    public static Object[] splitAry(byte[] objs, int subSize) {
        // Rounds up: 122880 bytes in 51200-byte parts give 2 full parts and a third of 20480. An
        // empty array gives no parts; a subSize of 0 throws ArithmeticException here.
        int count = objs.length % subSize == 0 ? objs.length / subSize : objs.length / subSize + 1;

        List<List<Byte>> subAryList = new ArrayList<List<Byte>>();

        for (int i = 0; i < count; i++) {
            int index = i * subSize;
            List<Byte> list = new ArrayList<Byte>();
            int j = 0;
            // The index check stops the last part early, so only that part can be shorter than
            // subSize.
            while (j < subSize && index < objs.length) {
                list.add(objs[index++]);
                j++;
            }
            subAryList.add(list);
        }

        // Each element is a byte[], and the uploaders cast it back to that type.
        Object[] subAry = new Object[subAryList.size()];

        for(int i=0;i<subAryList.size();i++){
            List<Byte> subList = subAryList.get(i);

            byte[] subAryProperty = new byte[subList.size()];

            for(int j=0;j<subList.size();j++){
                subAryProperty[j] = subList.get(j).byteValue();
            }

            subAry[i] = subAryProperty;
        }

        return subAry;

    }
}
