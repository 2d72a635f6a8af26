/*
 * Adds no fields, so Gson fills only what AppBaseResponse declares.
 */
package com.bc.model.response.comment;

import com.bc.model.response.AppBaseResponse;

public class UploadFileResponse extends AppBaseResponse {
}
