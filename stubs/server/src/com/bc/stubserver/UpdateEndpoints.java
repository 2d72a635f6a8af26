package com.bc.stubserver;

import com.bc.model.response.update.DownloadFileBytesResponse;
import com.bc.model.response.update.PrepareFileDownloadResponse;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * The update file: prepareFileDownload offers it when the app's version is below the one the server
 * holds (PrepareResult = {guid, length in bytes}; empty when the app is up to date), and
 * downloadFileBytes hands it out in Base64 chunks, one a call, then an empty chunk.
 */
public class UpdateEndpoints {

    static final int CHUNK = 4096;

    public static void register(final ShopServer s) {
        // download guid -> bytes not yet sent
        final Map<String, byte[]> downloads = new HashMap<>();

        s.on("prepareFileDownload", data -> {
            Store.UpdateFile file = s.store.updateFile;
            if (!file.fileName.equals(ShopServer.str(data, "FileName"))) {
                return ShopServer.fail("文件不存在");
            }
            PrepareFileDownloadResponse response = ShopServer.ok(new PrepareFileDownloadResponse());
            response.setPrepareResult(new String[0]);
            if (compare(ShopServer.str(data, "Version"), file.version) < 0) {
                byte[] bytes;
                try {
                    bytes = Files.readAllBytes(new File(ShopServer.DIR + file.file).toPath());
                } catch (IOException e) {
                    throw new IllegalStateException(e);
                }
                String guid = UUID.randomUUID().toString();
                downloads.put(guid, bytes);
                response.setPrepareResult(new String[]{guid, String.valueOf(bytes.length)});
            }
            return response;
        });

        s.on("downloadFileBytes", data -> {
            String guid = ShopServer.str(data, "FileGuid");
            byte[] rest = downloads.get(guid);
            if (rest == null) {
                return ShopServer.fail("下载不存在");
            }
            byte[] chunk = Arrays.copyOf(rest, Math.min(CHUNK, rest.length));
            if (chunk.length == 0) {
                downloads.remove(guid);
            } else {
                downloads.put(guid, Arrays.copyOfRange(rest, chunk.length, rest.length));
            }
            DownloadFileBytesResponse response = ShopServer.ok(new DownloadFileBytesResponse());
            response.setBytes(Base64.getEncoder().encodeToString(chunk));
            return response;
        });
    }

    /** compares dotted versions ("2.0" < "2.1" < "10.0"); a missing version counts as 0 */
    static int compare(String a, String b) {
        String[] x = a == null ? new String[0] : a.split("\\.");
        String[] y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int d = Integer.compare(i < x.length ? Integer.parseInt(x[i]) : 0, i < y.length ? Integer.parseInt(y[i]) : 0);
            if (d != 0) return d;
        }
        return 0;
    }
}
