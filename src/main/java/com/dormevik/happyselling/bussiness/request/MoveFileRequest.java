/*
 * Describes a file move as six strings: Oids, the old and new Folder and Type values, and Replace.
 * The class pairs OldFolder with Folder and OldType with Type but never compares them. It does not
 * split Oids or interpret Replace, so that meaning is left to whoever reads the request.
 */
package com.dormevik.happyselling.bussiness.request;

import com.dormevik.happyselling.model.Request;

public class MoveFileRequest extends Request {
				private String Oids;
				private String OldFolder;
				private String Folder;
				private String OldType;
				private String Type;
				private String Replace;

				public String getOids() {
								return Oids;
				}

				public void setOids(String oids) {
								Oids = oids;
				}

				public String getOldFolder() {
								return OldFolder;
				}

				public void setOldFolder(String oldFolder) {
								OldFolder = oldFolder;
				}

				public String getFolder() {
								return Folder;
				}

				public void setFolder(String folder) {
								Folder = folder;
				}

				public String getOldType() {
								return OldType;
				}

				public void setOldType(String oldType) {
								OldType = oldType;
				}

				public String getType() {
								return Type;
				}

				public void setType(String type) {
								Type = type;
				}

				public String getReplace() {
								return Replace;
				}

				public void setReplace(String replace) {
								Replace = replace;
				}
}
