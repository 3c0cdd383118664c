package messages;

/** Message between the demon and an application: type 30 for the control application, 31 an event. */
public class AppEventMessage extends Message {
	byte[] data;

	public AppEventMessage(int type, byte[] data) {
		this.type = type;
		this.data = data;
	}

	public byte[] getData() {
		return data;
	}
}
