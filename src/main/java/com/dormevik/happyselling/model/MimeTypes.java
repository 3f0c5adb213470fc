package com.dormevik.happyselling.model;

import android.webkit.MimeTypeMap;

import com.dormevik.happyselling.util.FileUtil;

import java.util.HashMap;
import java.util.Map;

public class MimeTypes {
	/**
	 * Lowercased extension to MIME type.
	 */
	private Map<String, String> mMimeTypes;
	/**
	 * MIME type string to icon resource id.
	 */
	private Map<String, Integer> mIcons;

	public MimeTypes() {
		mMimeTypes = new HashMap<String, String>();
		mIcons = new HashMap<String, Integer>();
	}
	
	/**
	 * The icon is keyed by the MIME type exactly as given.
	 */
	public void put(final String mime, final String extension, final int icon) {
		put(mime, extension);
		mIcons.put(mime, icon);
	}
	
	/**
	 * A repeated extension overwrites the earlier MIME type.
	 */
	public void put(final String mime, final String extension) {
		final String lowerCaseExtension = extension.toLowerCase();
		// keyed by extension, as looked up in getMimeType
		mMimeTypes.put(lowerCaseExtension, mime);
	}
	
	public String getMimeType(final String path) {
		String mimetype = null;

		final String extension = FileUtil.getExtension(path);
		
		// An empty extension skips the platform lookup and goes straight to the local map.
		if (extension.length() > 0) {
			// The first character is dropped for the platform lookup, while the local map below
			// uses the full lowercase string, so registered extensions must match that full form.
			mimetype = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.substring(1));
			if (mimetype != null) {
				return mimetype;
			}
		}

		final String lowerCaseExtension = extension.toLowerCase();
		mimetype = mMimeTypes.get(lowerCaseExtension);
		// With no match in either map, the generic type is returned, never null.
		if (mimetype == null) {
			mimetype = "*/*";
		}
		return mimetype;
	}

	public int getIcon(final String mimetype) {
		final Integer result = mIcons.get(mimetype);
		// Returns 0 when no icon was registered for that exact string.
		return (result == null) ? 0 : result;
	}
}
