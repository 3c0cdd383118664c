package structures;

import java.util.Vector;

import messages.AppEventMessage;
import messages.EventMessage;

/**
 * AIDVector and HandleVector are parallel: index i of one belongs to index i of the other. Every
 * add and remove must touch both at the same index.
 */
public class LocalApplications {
  private Vector AIDVector= new Vector();
  private Vector HandleVector = new Vector();

  /** Adds application to LocalApplications object.
    * @param h handle for application
	* @param aid application ID
	*/
  public synchronized void addApplication(Handle h, int aid) {
	  // A null handle is never stored, so a successful lookup always returns a handle that send
	  // can call.
	  if (h == null) {
		  System.out.println("LocalApplications: handle parameter invalid, cannot add");
		  return;
	  }
	  Integer iaid = new Integer(aid);
	  // indexOf compares with equals, so a new Integer of the same value finds the stored one.
	  // Duplicate AIDs are rejected, which keeps each AID at exactly one index.
	  if (AIDVector.indexOf(iaid) == -1) { // application not found
	         AIDVector.addElement(iaid);
			 HandleVector.addElement(h);
	  }
	  else
		  System.out.println("LocalAppliations: application already added, cannot add");
  }

  /** removes application from LocalApplications object.
    * @param aid application ID
	*/
  public synchronized void removeApplication(int aid) {
	 Integer iaid = new Integer(aid);
	 int index = AIDVector.indexOf(iaid);
	 if (index == -1) // application not found
		 System.out.println("LocalApplications: application " + aid + " does not exist, cannot remove");
	 else {
		 AIDVector.removeElementAt(index);
		 HandleVector.removeElementAt(index);
	 }
  }


  /** test if application is in LocalApplications object.
    * @param aid application ID
	* @return true if application is in LocalApplications object
	*/
  public synchronized boolean appInSession(int aid) {
	 Integer iaid = new Integer(aid);
	 int index = AIDVector.indexOf(iaid);
	 if (index != -1) return true;
	 else return false;
  }

  /** send message to application.
    * @param aid application ID
	* @param m message to send
	*/
  public synchronized void send(int aid, AppEventMessage m) {
	  Integer iaid = new Integer(aid);
	  int index = AIDVector.indexOf(iaid);
	  if (index == -1)
		  System.out.println("LocalApplications: application " + aid + " does not exist, cannot send ");
	  else {
		  Handle h = (Handle) HandleVector.elementAt(index);
		  h.send(m);
	  }
  }

  /** send message to application.
    * @param em event message to send
	*/
  public synchronized void send(EventMessage em) {
	 int aid = em.getAID();
	 byte[] data = em.getData();
	 Integer iaid = new Integer(aid);
	 int index = AIDVector.indexOf(iaid);
	 if (index == -1)
		System.out.println("LocalApplications: application " + aid + " does not exist, cannot send ");
	 else {
		Handle h = (Handle) HandleVector.elementAt(index);
		// The AID is used only for the lookup. The handle receives just the data, repacked as a
		// type 31 application event.
		h.send(new AppEventMessage(31, data));
	 }
  }

  /** lists applications in the LocalApplications object on stdout
  */
  public void list() {
	  Integer i;
	  for (int j = 0; j < AIDVector.size(); j++) {
		  i = (Integer) AIDVector.elementAt(j);
		  System.out.println("AID " + i.intValue());
	  }
  }
}
