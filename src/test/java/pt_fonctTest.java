import static org.junit.Assert.*;
import java.awt.*;
import java.awt.event.*;
import java.awt.image.BufferedImage;
import org.junit.*;

// Lance le programme par visionneuse.main (sous Xvfb) et agit sur l'applet comme un utilisateur.
public class pt_fonctTest {
	pt_fonct a;

	@Before public void lance() throws Exception {
		visionneuse.main(new String[0]);
		// Earlier tests dispose their frames, so the last displayable frame is the one just
		// opened.
		for(Frame f:Frame.getFrames()) if(f.isDisplayable()) a=(pt_fonct)f.getComponent(0);
	}
	/**
	 * dispose does not fire windowClosing, so System.exit is never reached and the test JVM
	 * survives.
	 */
	@After public void ferme() {((Frame)a.getParent()).dispose();}

	void coche(Checkbox c) throws Exception {
		// setState alone fires no ItemEvent, so the event is dispatched by hand.
		EventQueue.invokeAndWait(()->{c.setState(true);
			c.dispatchEvent(new ItemEvent(c,ItemEvent.ITEM_STATE_CHANGED,c,ItemEvent.SELECTED));});
	}
	void souris(int id,int x,int y) throws Exception {
		EventQueue.invokeAndWait(()->a.dispatchEvent(new MouseEvent(a,id,0,0,x,y,1,false)));
	}
	void glisse(int[] c,int x) throws Exception {
		// The press lands on the cursor at c[0]+c[2], row c[1]; the drag then moves only
		// horizontally.
		souris(MouseEvent.MOUSE_PRESSED,c[0]+c[2],c[1]);
		souris(MouseEvent.MOUSE_DRAGGED,x,c[1]);
		souris(MouseEvent.MOUSE_RELEASED,x,c[1]);
	}
	// peint, puis lit If, Uf et cherche l'avertissement rouge écrit en 45,55,
	// tout sur le fil AWT : un repaint() en attente y redessine ima
	void verifie(String I,String U,boolean alerte) throws Exception {
		String[] v=new String[2]; boolean[] r={false};
		EventQueue.invokeAndWait(()->{a.paint(a.getGraphics());
			v[0]=a.val_I.getText(); v[1]=a.val_U.getText();
			BufferedImage im=(BufferedImage)a.ima;
			for(int x=45;x<400;x++) for(int y=40;y<56;y++) r[0]|=im.getRGB(x,y)==a.rouge.getRGB();});
		assertEquals(I,v[0]); assertEquals(U,v[1]); assertEquals(alerte,r[0]);
	}

	@Test public void demarrage() throws Exception {
		verifie("If = 0,128 A","Uf = 6,00 V",false);
		// Images load asynchronously; without waiting, getWidth can still return -1.
		MediaTracker t=new MediaTracker(a); t.addImage(a.schema,0); t.addImage(a.curseur,0); t.waitForAll();
		assertTrue(a.schema.getWidth(null)>0 && a.curseur.getWidth(null)>0);
	}
	@Test public void generateur() throws Exception {
		coche(a.choixG2); verifie("If = 0,093 A","Uf = 4,40 V",false);
		// page quittée puis revue : la case cochée reste celle du générateur tracé
		EventQueue.invokeAndWait(()->{a.stop(); a.start();});
		assertTrue(a.choixG2.getState());
	}
	@Test public void recepteur() throws Exception {
		coche(a.choixG2); coche(a.choixR3); verifie("If = 0,500 A","Uf = 4,00 V",true);
		// G1 with R2 yields no single operating point.
		coche(a.choixG1); coche(a.choixR2); verifie("Indéterminé","Indéterminé",true);
		coche(a.choixR4); verifie("If = 0,113 A","Uf = 6,00 V",false);
		coche(a.choixR5); verifie("If = 0,043 A","Uf = 6,00 V",false);
	}
	@Test public void curseurR() throws Exception {
		// Uf/If gives the resistance: 6/0.6 = 10 Ω at one end, 6/0.06 = 100 Ω at the other.
		glisse(a.X,0); verifie("If = 0,600 A","Uf = 6,00 V",true);
		glisse(a.X,599); verifie("If = 0,060 A","Uf = 6,00 V",false);
	}
	@Test public void alim() throws Exception {
		coche(a.choixG3); glisse(a.X,599); verifie("If = 0,080 A","Uf = 8,00 V",false);
		// The ratio stays 3/0.03 = 100 Ω: only the voltage moved, R did not.
		glisse(a.Y,a.Y[0]+40); verifie("If = 0,030 A","Uf = 3,00 V",false);
		glisse(a.Y,599); glisse(a.Z,a.Z[0]+10); verifie("If = 0,090 A","Uf = 9,00 V",false);
	}
	// un clic hors des curseurs ou le curseur U ne déplacent pas le curseur R
	@Test public void curseurR_reste() throws Exception {
		int x2=a.X[2],R=a.R;
		souris(MouseEvent.MOUSE_PRESSED,150,150); souris(MouseEvent.MOUSE_RELEASED,150,150);
		assertEquals(x2,a.X[2]);
		coche(a.choixG3); glisse(a.Y,a.Y[0]+40);
		assertEquals(x2,a.X[2]); assertEquals(R,a.R);
	}
}
