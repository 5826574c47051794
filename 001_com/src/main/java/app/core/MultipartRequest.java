/*
 * Builds a multipart/form-data POST from plain form fields and a list of file parts. onRequestBody
 * adds every form field first and then one part per file, each typed by getMediaType from its file
 * name. onRequest then posts that body with BaseRequest's builder.
 */
package app.core;

import java.net.FileNameMap;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.core.RequestBuilder.FilePart;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * 功能描述 ：文件上传包装类
 */
public class MultipartRequest extends BaseRequest {

	private Map<String, String> formFields;
	private List<FilePart>      files;

	public MultipartRequest(int method, String url, String tag, String cookies, HashMap<String, String> headers, long connectTimeout, long readTimeout, long writeTimeout, long callTimeout, boolean ignore, List<FilePart> files, Map<String, String> formFields) {
		super(method, url, tag, cookies, headers, connectTimeout, readTimeout, writeTimeout, callTimeout, ignore);
		this.formFields = formFields;
		this.files = files;
	}

	/**
	 * 获取MIME类型
	 */
	public String getMediaType(String filePath) {
		try {
			// ASCII letters, digits and dots pass through URLEncoder unchanged, so an extension
			// such as .png still reaches the lookup intact.
			String encodePath = URLEncoder.encode(filePath, "UTF-8");
			FileNameMap fileNameMap = URLConnection.getFileNameMap();
			String contentTypeFor = fileNameMap.getContentTypeFor(encodePath);
			// 未知扩展名时使用默认类型
			if (contentTypeFor == null) {
				return "application/octet-stream";
			}
			return contentTypeFor;
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Also the fallback when encoding or the lookup throws.
		return "application/octet-stream";
	}

	@Override
	public Request onRequest(RequestBody body) {
		return requestBuilder.post(body).build();
	}

	@Override
	public RequestBody onRequestBody() {
		// With no files the method returns null, even if form fields are present.
		if (files.size() != 0) {
			MultipartBody.Builder partBuilder = new MultipartBody.Builder().setType(MultipartBody.FORM);
			if (formFields != null) {
				for (Map.Entry<String, String> entry : formFields.entrySet()) {
					String key = entry.getKey();
					String value = entry.getValue();
					// String.valueOf turns a null key or value into the text "null".
					partBuilder.addFormDataPart(String.valueOf(key), String.valueOf(value));
				}
			}

			for (FilePart fileWrapper : files) {
				// The content type comes from the file's name, not its contents.
				MediaType mediaType = MediaType.parse(getMediaType(fileWrapper.fileName));
				RequestBody fileBody = RequestBody.create(mediaType, fileWrapper.file);
				partBuilder.addFormDataPart(fileWrapper.name, fileWrapper.fileName, fileBody);
			}
			return partBuilder.build();
		}
		return null;
	}

	@Override
	public RequestBody onRequestBody(RequestBody body, ProgressListener progress) {
		return body;
	}

}
