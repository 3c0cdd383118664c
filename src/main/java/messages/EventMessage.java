/*
 * Type 3 event for application aid; len is set from data.length at construction, so a null data
 * throws there.
 */
package messages;

public class EventMessage extends Message {
	int aid;
	int len;
	byte[] data;

	public EventMessage(int aid, byte[] data) {
		type = 3;
		this.aid = aid;
		this.data = data;
		len = data.length;
	}

	public int getAID() {
		return aid;
	}

	public int getLen() {
		return len;
	}

	public byte[] getData() {
		return data;
	}
}
