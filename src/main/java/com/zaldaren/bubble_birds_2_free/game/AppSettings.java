package com.zaldaren.bubble_birds_2_free.game;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.util.Enumeration;

import javax.microedition.rms.RecordStore;

/**
 * Named settings kept in a SettingsTable and saved as one record of a MIDP record store. Values
 * are written with a type tag: String, Integer or Boolean, the types the game stores.
 */
public class AppSettings {

	private SettingsTable items = new SettingsTable();
	private String storeName;

	/**
	 * Opens the record store of that name and loads what it holds. A store that cannot be read
	 * leaves the settings empty.
	 */
	public void init(String name) {
		storeName = name;
		try {
			RecordStore store = RecordStore.openRecordStore(storeName, true);
			if (store.getNumRecords() > 0) {
				DataInputStream in = new DataInputStream(new ByteArrayInputStream(store.getRecord(1)));
				for (int count = in.readInt(); count > 0; count--) {
					String key = in.readUTF();
					char type = in.readChar();
					if (type == 'S') {
						items.put(key, in.readUTF());
					} else if (type == 'I') {
						items.put(key, new Integer(in.readInt()));
					} else {
						items.put(key, in.readBoolean() ? Boolean.TRUE : Boolean.FALSE);
					}
				}
			}
			store.closeRecordStore();
		} catch (Exception e) {
		}
	}

	public boolean containsItem(String key) {
		return items.containsKey(key);
	}

	public Object getItem(String key) {
		return items.get(key);
	}

	public void setItem(String key, Object value) {
		items.put(key, value);
	}

	/**
	 * Writes every String, Integer and Boolean item to the record store.
	 */
	public void commit() throws Exception {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		DataOutputStream out = new DataOutputStream(bytes);
		int count = 0;
		ByteArrayOutputStream body = new ByteArrayOutputStream();
		DataOutputStream data = new DataOutputStream(body);
		for (Enumeration keys = items.keys(); keys.hasMoreElements();) {
			String key = (String) keys.nextElement();
			Object value = items.get(key);
			if (value instanceof String) {
				data.writeUTF(key);
				data.writeChar('S');
				data.writeUTF((String) value);
			} else if (value instanceof Integer) {
				data.writeUTF(key);
				data.writeChar('I');
				data.writeInt(((Integer) value).intValue());
			} else if (value instanceof Boolean) {
				data.writeUTF(key);
				data.writeChar('B');
				data.writeBoolean(((Boolean) value).booleanValue());
			} else {
				continue;
			}
			count++;
		}
		out.writeInt(count);
		out.write(body.toByteArray());
		byte[] record = bytes.toByteArray();

		RecordStore store = RecordStore.openRecordStore(storeName, true);
		try {
			if (store.getNumRecords() > 0) {
				store.setRecord(1, record, 0, record.length);
			} else {
				store.addRecord(record, 0, record.length);
			}
		} finally {
			store.closeRecordStore();
		}
	}
}
