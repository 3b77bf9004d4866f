// Tient lieu de l'hôte d'applet (visionneuse du navigateur), absent du JDK 17 :
// il montre pt_fonct dans une fenêtre, lui donne son codeBase et charge ses images, rien de plus.
import java.applet.*;
import java.awt.*;
import java.awt.event.*;
import java.io.InputStream;
import java.net.URL;
import java.util.Enumeration;
import java.util.Iterator;

/**
 * Runs pt_fonct outside a browser by acting as its applet stub and context: main sizes the applet
 * from its width and height fields, attaches this object as stub, calls init then start, and shows
 * it in a frame. The only working host services are getCodeBase, returning the directory that
 * holds pt_fonct's class file, and getImage, which loads through the AWT toolkit; every other
 * request returns null or false, or does nothing.
 */
public class visionneuse implements AppletStub, AppletContext {
	URL base;

	public static void main(String[] args) throws Exception {
		visionneuse v=new visionneuse();
		// Resolving "." against the class file's URL gives its directory, so images named relative
		// to the codeBase are found beside the class files.
		v.base=new URL(pt_fonct.class.getResource("pt_fonct.class"),".");
		Frame f=new Frame("Point de fonctionnement");
		pt_fonct a=new pt_fonct();
		a.setPreferredSize(new Dimension(a.width,a.height));
		// The stub must be set before init, since getCodeBase and getImage go through it.
		a.setStub(v);
		f.add(a); f.pack();
		a.init(); a.start();
		f.addWindowListener(new WindowAdapter() {
			// Closing the window ends the whole JVM.
			public void windowClosing(WindowEvent e) {System.exit(0);}
		});
		f.setVisible(true);
	}

	public URL getCodeBase() {return base;}
	public AppletContext getAppletContext() {return this;}
	public Image getImage(URL url) {return Toolkit.getDefaultToolkit().getImage(url);}
	public boolean isActive() {return false;}
	public URL getDocumentBase() {return null;}
	public String getParameter(String name) {return null;}
	public void appletResize(int width,int height) {}
	public AudioClip getAudioClip(URL url) {return null;}
	public Applet getApplet(String name) {return null;}
	public Enumeration<Applet> getApplets() {return null;}
	public void showDocument(URL url) {}
	public void showDocument(URL url,String target) {}
	public void showStatus(String status) {}
	public void setStream(String key,InputStream stream) {}
	public InputStream getStream(String key) {return null;}
	public Iterator<String> getStreamKeys() {return null;}
}
