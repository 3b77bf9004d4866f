/*
 * Draws an applet chart of voltage against current. It plots the characteristic of a chosen
 * generator and of a chosen receiver, marks their intersection as the operating point F, and shows
 * F as If and Uf. Checkbox groups set chxG and chxR. Three drag sliders set the resistance R
 * (snapped to seven values), the supply voltage Uo and its current limit Io, and every change
 * calls repaint. update redraws the whole scene into the offscreen image ima through the shared
 * Graphics h in a fixed order: background, generator curves, receiver curves, sliders, then the
 * operating point. Chart pixels, measured from (Xo, Yo), convert to volts by dividing by 20 and to
 * amperes by dividing by 400.
 */
import java.applet.Applet;
import java.awt.Checkbox;
import java.awt.CheckboxGroup;
import java.awt.Choice;
import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Label;
import java.awt.Rectangle;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionAdapter;
import java.awt.event.MouseMotionListener;

public class pt_fonct extends Applet implements Runnable {
	
	/**
	 * Defaults only: init replaces them with the applet's real size, but Z below is built from the
	 * default width of 600, so Z[0] is 210 whatever the size.
	 */
	int width=600, height=350;
	/**
	 * Chart origin in pixels; screen y grows downward, so a voltage of u pixels is drawn at Yo-u.
	 */
	int Xo=30,Yo=280;

	/**
	 * Starts at 47, which matches RR[3], ii=3 and the R knob offset X[2]=90=30*3.
	 */
	int R=47;
	/**
	 * Used only by fond; courbes2 and pt_fonct declare their own local Pmax of 1.
	 */
	double Pmax=0.5;
	int U,i,sX,sY;
	/**
	 * Each slider array is {left x, top y, knob offset 0..180}: X sets R, Y sets Uo and Z sets Io.
	 */
	int[] X={390,Yo+28,90};
	int[] Y={15,Yo+28,140};
	int[] Z={width/2-90,Yo+28,112};
	/**
	 * Index of the slider being dragged (0, 1 or 2), or 10 when none is.
	 */
	int choix=10;
	/**
	 * Uo and Io are in chart pixels (Uo/20 V, Io/400 A); Ilim/Ulim are the receiver limits and
	 * IlimG the generator current limit, also in pixels; pfX/pfY are F's screen coordinates; ii is
	 * the R tick index 0..6.
	 */
	int Uo=160,Io=200,Ilim,Ulim,IlimG,pfX,pfY,ii=3;
	boolean select=false,limit=false,correct=true;
	double prov;
	
	Color bleu=new Color(10,73,136),marr=new Color(203,85,14),prune=new Color(153,51,102);
	Color noir=new Color(39,39,39),rouge=new Color(204,0,0),vert=new Color(0,128,128),BG=new Color(241,237,230);
	Color bleu2=new Color(15,141,250),vert2=new Color(127,240,127),rouge2=new Color(255,140,140);
	Image ima,schema,curseur;
	Font fSS0,fSS1;
	Graphics g,h;
	/**
	 * Generator choice 1..3 and receiver choice 1..5, read by every drawing method.
	 */
	int chxG=1,chxR=1;
	Label choix_G,choix_R,val_I,val_U;
	Choice ch_G=new Choice(),ch_R=new Choice();
	CheckboxGroup choixG,choixR;
	Checkbox choixG1,choixG2,choixG3,choixR1,choixR2,choixR3,choixR4,choixR5;
	FontMetrics fm;
	
	/**
	 * Maps the ticked checkbox to chxG or chxR; the adjustable supply moves the R slider 15 px
	 * right, in step with the right shift of the "R =" label in courbes3.
	 */
	class BoxListener implements ItemListener {
		public void itemStateChanged(ItemEvent e) {
			if(e.getItemSelectable()==choixG1) {chxG=1;X[0]=390;}
			if(e.getItemSelectable()==choixG2) {chxG=2;X[0]=390;}
			if(e.getItemSelectable()==choixG3) {chxG=3;X[0]=405;}
			if(e.getItemSelectable()==choixR1) {chxR=1;}
			if(e.getItemSelectable()==choixR2) {chxR=2;}
			if(e.getItemSelectable()==choixR3) {chxR=3;}
			if(e.getItemSelectable()==choixR4) {chxR=4;}
			if(e.getItemSelectable()==choixR5) {chxR=5;}
			repaint();
		}
	}
	
	/**
	 * On press, records the point and tests a 16x16 box around each knob (left x + offset - 7); a
	 * later matching test overrides an earlier one.
	 */
	static class MHandler extends MouseAdapter {
		private final pt_fonct applet;
		public void mousePressed(MouseEvent e) {
		applet.sX=e.getX(); applet.sY=e.getY();
		if(applet.select_X(applet.X[0]+applet.X[2]-7,applet.X[1]-4,16,16)) applet.choix=0;
		if(applet.select_X(applet.Y[0]+applet.Y[2]-7,applet.Y[1]-4,16,16)) applet.choix=1;
		if(applet.select_X(applet.Z[0]+applet.Z[2]-7,applet.Z[1]-4,16,16)) applet.choix=2;
		}
		public void mouseReleased(MouseEvent e) {
			applet.choix=10;
			// Snaps the R knob onto the tick of the chosen value, e.g. a release at offset 100
			// leaves ii=3 and the knob at 90.
			applet.X[2]=30*applet.ii;
			applet.repaint();
		}
		MHandler(pt_fonct owner) { applet=owner; }
	}
		
	static class MMHandler extends MouseMotionAdapter {
		private final pt_fonct applet;
		/**
		 * Offset = mouse x minus slider left, clamped to 0..180.
		 */
		public void mouseDragged(MouseEvent e) {
		applet.sX=e.getX(); applet.sY=e.getY();
	if(applet.choix==0) {applet.X[2]=applet.sX-applet.X[0];
							if(applet.X[2]<0) applet.X[2]=0; if(applet.X[2]>180) applet.X[2]=180;
		applet.i=0;
		while(applet.i<=6) {
			// Picks the tick i with offset in (30i-15, 30i+15]; the intervals cover 0..180, e.g.
			// 100 falls in (75,105], giving ii=3 and R=47.
			if(applet.X[2]>30*applet.i-15 && applet.X[2]<=30*applet.i+15) {applet.ii=applet.i;break;}
			applet.i++;
		}
		int[] RR={10,22,33,47,68,82,100};
		applet.R=RR[applet.ii];
	}
	// Uo runs from 20 to 200 px, i.e. 1 V to 10 V.
	if(applet.choix==1) {applet.Y[2]=applet.sX-applet.Y[0];if(applet.Y[2]<0) applet.Y[2]=0; if(applet.Y[2]>180) applet.Y[2]=180;applet.Uo=applet.Y[2]+20;}
	// Io runs from 20 to 308 px, i.e. 0.05 A to 0.77 A.
	if(applet.choix==2) {applet.Z[2]=applet.sX-applet.Z[0];if(applet.Z[2]<0) applet.Z[2]=0; if(applet.Z[2]>180) applet.Z[2]=180;applet.Io=20+(int)(1.6*applet.Z[2]);}
	applet.repaint();
	}
	MMHandler(pt_fonct owner) { applet=owner; }
	}
	
	  /**
	   * Loads images relative to the code base and sizes the offscreen buffer to the applet; the
	   * null layout lets add_comp's setBounds place each component.
	   */
	  public void init() {
		width=getSize().width; height=getSize().height;
		schema=getImage(getCodeBase(),"schema.gif");
		curseur=getImage(getCodeBase(),"curs14.gif");
		fSS0=new Font("Helvetica",Font.PLAIN,12);
		fSS1=new Font("Helvetica",Font.BOLD,13);
		g=getGraphics();
		ima=createImage(width,height);
		h=ima.getGraphics();
		setLayout(null);
	}
    
    /**
     * Rebuilds every component, ticking the checkboxes from chxG/chxR so a restart keeps the
     * current choices.
     */
    public void start() {
		choix_G=new Label("Choix du générateur",Label.CENTER); choix_G.setForeground(Color.white);
		add_comp(choix_G,fSS0,vert,355,15,220,15);
	choixG=new CheckboxGroup();
		choixG1=new Checkbox("Accumulateur 6 V; Imax 0,6 A",chxG==1,choixG);
		choixG1.addItemListener(new BoxListener());
		add_comp(choixG1,fSS0,BG,355,35,240,15);
		choixG2=new Checkbox("Pile 4,5 V; Imax 0,3 A",chxG==2,choixG);
		choixG2.addItemListener(new BoxListener());
		add_comp(choixG2,fSS0,BG,355,50,240,15);
		choixG3=new Checkbox("Alim stabilisée réglable en U et I",chxG==3,choixG);
		choixG3.addItemListener(new BoxListener());
		add_comp(choixG3,fSS0,BG,355,65,240,15);
	choix_R=new Label("Choix du récepteur",Label.CENTER); choix_R.setForeground(Color.white);
		add_comp(choix_R,fSS0,Color.orange,355,85,220,15);
	choixR=new CheckboxGroup();
		choixR1=new Checkbox("Résistor R ; P = 1 W",chxR==1,choixR);
		choixR1.addItemListener(new BoxListener());
		add_comp(choixR1,fSS0,BG,355,105,240,15);
		choixR2=new Checkbox("Diode Zéner en direct; Imax 0,6 A",chxR==2,choixR);
		choixR2.addItemListener(new BoxListener());
		add_comp(choixR2,fSS0,BG,355,120,240,15);
		choixR3=new Checkbox("Diode Zéner en inverse; Imax 0,2 A",chxR==3,choixR);
		choixR3.addItemListener(new BoxListener());
		add_comp(choixR3,fSS0,BG,355,135,240,15);
		choixR4=new Checkbox("Diode Zéner en direct, en série avec R;",chxR==4,choixR);
		choixR4.addItemListener(new BoxListener());
		add_comp(choixR4,fSS0,BG,355,150,240,15);
		choixR5=new Checkbox("Diode Zéner en inverse, en série avec R",chxR==5,choixR);
		choixR5.addItemListener(new BoxListener());
		add_comp(choixR5,fSS0,BG,355,165,240,15);
		
	// Readouts whose text pt_fonct sets on each repaint.
	val_I=new Label("",Label.CENTER); val_I.setForeground(rouge);
		add_comp(val_I,fSS1,Color.orange,375,205,80,20);
	val_U=new Label("",Label.CENTER); val_U.setForeground(rouge);
		add_comp(val_U,fSS1,Color.orange,375,240,80,20);

		addMouseListener(new MHandler(this));
		addMouseMotionListener(new MMHandler(this));
	}
    
    /**
     * Removes the components and listeners so the next start does not add duplicates.
     */
    public void stop() { removeAll();
		for(MouseListener l:getMouseListeners()) removeMouseListener(l);
		for(MouseMotionListener l:getMouseMotionListeners()) removeMouseMotionListener(l);
	}
    public void run() {}
    /**
     * Paints the frame, axes with arrowheads, a dashed grid every 100 px (0.25 A, 5 V), tick
     * labels and the centred title banner.
     */
    void fond() {
		h.setColor(bleu);
		h.fillRect(0,0,width,height);
		h.setColor(BG);
		h.fillRect(2,2,width-4,height-4);
		h.draw3DRect(10,10,width-20,height-20,false);
		// Current and voltage at which R dissipates Pmax (I²R = P, U²/R = P); the white zone is
		// drawn only when limit is true.
		double Im=Math.sqrt(Pmax/R);
		double Um=Math.sqrt(Pmax*R);
		if(limit) {
		h.setColor(Color.white);
			int Umm=Math.min((int)(Um*20),250);
		h.fillRect(Xo,Yo-Umm,(int)(Im*2000),Umm);
		}
		h.setColor(bleu);
		vecteur(Xo,Yo,Xo+330,Yo,true); vecteur(Xo,Yo,Xo,Yo-230,true);
		pointill(Xo,Yo-100,Xo+300,Yo-100,5,noir); pointill(Xo,Yo-200,Xo+300,Yo-200,5,noir);
		i=1; while(i<=3) {pointill(Xo+100*i,Yo,Xo+100*i,Yo-200,5,noir); i++;}
		h.setColor(Color.white);
		h.drawLine(355,185,580,185); h.setColor(Color.gray);
		h.drawLine(355,184,580,184);
		h.setFont(fSS0);
		h.setColor(bleu);
	h.drawString("U",Xo-14,Yo-230);
	h.drawString("(V)",Xo-18,Yo-217);
	h.drawString("I (A)",Xo+320,Yo+15);
	h.drawString("0,750",Xo+285,Yo+15);
	h.drawString("0,500",Xo+185,Yo+15);
	h.drawString("0,250",Xo+85,Yo+15);
	h.drawString("0",Xo,Yo+15);
	h.drawString("10",Xo-20,Yo-200+5);
	h.drawString("5",Xo-15,Yo-100+5);
		h.setColor(bleu);
	h.fillRect(30,10,300,22);
		h.setFont(fSS1); fm=getFontMetrics(fSS1);
		h.setColor(Color.white);
		String texte="Point de fonctionnement";
		int xloc=(300-fm.stringWidth(texte))/2; h.drawString(texte,30+xloc,25);
	}
	/**
	 * Generator curves. Accumulator: flat at 120 px (6 V) up to 240 px (0.6 A). Battery: from 90
	 * px (4.5 V) down to 84 px at 120 px (0.3 A). Adjustable supply: flat at Uo up to Io, then
	 * vertical (current limit).
	 */
	void courbes1() {
		h.setFont(fSS0);
		h.setColor(rouge);
		if(chxG==1) pointill(Xo,Yo-120,Xo+315,Yo-120,5,rouge);
		if(chxG==2) pointill(Xo,Yo-90,Xo+320,Yo-90+16,5,rouge);
		h.setColor(vert);
//  NRJ Batterie 6V 0,6 A			NRJ Pile 4,5 V 0,3 A			NRJ alim bornes variables
	if(chxG==1) traitEpais(Xo,Yo-120,Xo+240,Yo-120);
	if(chxG==2) traitEpais(Xo,Yo-90,Xo+120,Yo-84);
	if(chxG==3) {traitEpais(Xo,Yo-Uo,Xo+Io,Yo-Uo);h.setColor(rouge);traitEpais(Xo+Io,Yo-Uo,Xo+Io,Yo);}
	h.setColor(rouge);
	if(chxG==1) {traitEpais(Xo+240,Yo-126,Xo+240,Yo-114); traitEpais(Xo+234,Yo-120,Xo+246,Yo-120);}
	if(chxG==2) {traitEpais(Xo+120,Yo-90,Xo+120,Yo-78); traitEpais(Xo+114,Yo-84,Xo+126,Yo-84);}
	// The legend for F and the limit cross appears only for the two fixed generators.
	if(chxG<3) {
		traitEpais(Xo,Yo+49,Xo+12,Yo+49); traitEpais(Xo+6,Yo+43,Xo+6,Yo+55);
		h.setFont(fSS1);
		h.drawString(":  Limite de fonctionnement correct du dipôle",Xo+22,Yo+55);
		h.setColor(Color.magenta); h.drawString("F",Xo+5,Yo+38);
		h.drawString(":  Point de fonctionnement",Xo+22,Yo+38);
	}
	}
	/**
	 * Receiver curves, dashed for the full line and solid up to the limit cross.
	 */
	void courbes2() {
		h.setFont(fSS0);
//	Pertes Joule R 1 W
	int Pmax=1;
	// Limit of a 1 W resistor converted to pixels: for R=47, Im=400*sqrt(1/47)≈58 px (0.146 A) and
	// Um=20*sqrt(47)≈137 px (6.86 V).
	double Im=Math.sqrt(Pmax*400*400/R);
	double Um=Math.sqrt(Pmax*20*20*R);
	// Exactly one cap applies for any R: R≤13 caps Imm at 320, larger R caps Umm at 220. Both keep
	// the dashed slope at R/20, e.g. R=10 gives (320,160) and R=47 gives (93,220).
	int Imm=Math.min(4400/R,320);
	int Umm=Math.min(R*16,220);
//	Pertes Joule ZD
	int Imzd=4160/R;
	int Imzi=2800/R;
		h.setColor(rouge);
	if(chxR==1) pointill(Xo,Yo,Xo+Imm,Yo-Umm,5,rouge);
	// Forward Zener threshold at 12 px (0.6 V), limit 0.6 A; reverse at 80 px (4 V), limit 80 px
	// (0.2 A).
	if(chxR==2) pointill(Xo,Yo-12,Xo+320,Yo-12,5,rouge);
	if(chxR==3) pointill(Xo,Yo-80,Xo+320,Yo-80,5,rouge);
	if(chxR==4) pointill(Xo,Yo-12,Xo+Imzd,Yo-220,5,rouge);
	if(chxR==5) pointill(Xo,Yo-80,Xo+Imzi,Yo-220,5,rouge);
	
		h.setColor(Color.orange);
	if(chxR==1) traitEpais(Xo,Yo,Xo+(int)Im,Yo-(int)Um);
	if(chxR==2) {traitEpais(Xo,Yo-12,Xo+240,Yo-12);traitEpais(Xo+2,Yo,Xo+2,Yo-12);}
	if(chxR==3) {traitEpais(Xo,Yo-80,Xo+80,Yo-80);traitEpais(Xo+2,Yo,Xo+2,Yo-80);}
	// Series cases shift the resistor line up by the diode voltage; the short vertical at Xo+2 is
	// the blocked region below that voltage.
	if(chxR==4) {traitEpais(Xo,Yo-12,Xo+(int)Im,Yo-(int)Um-12);traitEpais(Xo+2,Yo,Xo+2,Yo-12);}
	if(chxR==5) {traitEpais(Xo,Yo-80,Xo+(int)Im,Yo-(int)Um-80);traitEpais(Xo+2,Yo,Xo+2,Yo-80);}

		h.setColor(rouge);
	if(chxR==1) {traitEpais(Xo+(int)Im,Yo-(int)Um-6,Xo+(int)Im,Yo-(int)Um+6);
					traitEpais(Xo+(int)Im+6,Yo-(int)Um,Xo+(int)Im-6,Yo-(int)Um);
	}
	if(chxR==2) {traitEpais(Xo+240,Yo-6,Xo+240,Yo-18); traitEpais(Xo+234,Yo-12,Xo+246,Yo-12);}
	if(chxR==3) {traitEpais(Xo+80,Yo-74,Xo+80,Yo-86); traitEpais(Xo+74,Yo-80,Xo+86,Yo-80);}
	if(chxR==4) {traitEpais(Xo+(int)Im,Yo-(int)Um-6,Xo+(int)Im,Yo-(int)Um-18);
					traitEpais(Xo+(int)Im+6,Yo-(int)Um-12,Xo+(int)Im-6,Yo-(int)Um-12);
					}
	if(chxR==5) {traitEpais(Xo+(int)Im,Yo-(int)Um-74,Xo+(int)Im,Yo-(int)Um-86);
					traitEpais(Xo+(int)Im+6,Yo-(int)Um-80,Xo+(int)Im-6,Yo-(int)Um-80);
	}
	h.drawImage(schema,480,185,this);
	}
	/**
	 * "R =" and the R slider with its seven ticks appear only when a resistor is present; the Uo
	 * and Io sliders appear only with the adjustable supply.
	 */
	void courbes3() {
		h.setFont(fSS0); h.setColor(bleu);
		int varR=chxG==3 ? 476:461;
		if(chxR==1 || chxR==4 || chxR==5) h.drawString("R = "+R+" Ω",varR,Yo+55);
		if(chxG==3) {
			h.drawString("Réglage de la tension à "+arrondi(Uo/20.,2)+" V",20,Yo+55);
			h.drawString("Réglage du courant à "+arrondi(Io/400.,3)+" A",220,Yo+55);
		}

		if(chxR==1 || chxR==4 || chxR==5) {
			curseur1(h,X[0],X[1],180,5,X[2],bleu,bleu2,0);
			h.setColor(bleu);
			i=0; while(i<=6) {h.drawLine(X[0]+30*i,X[1]+7,X[0]+30*i,X[1]+12);i++;}
		}
		if(chxG==3) {
curseur1(h,Y[0],Y[1],180,5,Y[2],vert,vert2,0);
curseur1(h,Z[0],Z[1],180,5,Z[2],rouge,rouge2,0);
		}
	}
		
	/**
	 * Despite the class name this is an ordinary method: it computes F for the current pair and
	 * sets the limits, then draws the marker, readouts and warning.
	 */
	void  pt_fonct() {
	int Pmax=1;
		double Im=Math.sqrt(Pmax*400*400/R);
		double Um=Math.sqrt(Pmax*20*20*R);
		if(chxG==1) {pfY=Yo-120; IlimG=240;
			// Constant 6 V (120 px) across R gives I=6/R A=2400/R px; with a Zener the voltage
			// across R becomes 5.4 V or 2 V, giving 2160/R and 800/R.
			if(chxR==1) {pfX=Xo+2400/R;Ilim=(int)Im;Ulim=(int)Um;}
			if(chxR==2 || chxR==3) {pfX=800;Ilim=0;Ulim=0;}
			if(chxR==4) {pfX=Xo+2160/R;Ilim=(int)Im;Ulim=(int)Um+12;}
			if(chxR==5) {pfX=Xo+800/R;Ilim=(int)Im;Ulim=(int)Um+80;}
					
		}
		if(chxG==2) {IlimG=80;
			// Solving R·I/20 = 90 - I/20 gives I=1800/(R+1); for R=47 that is 37 px (0.0925 A) at
			// 88 px (4.4 V).
			if(chxR==1) {int I1=(int)(1800./(R+1)); pfX=Xo+I1; pfY=Yo-90*R/(R+1);Ilim=(int)Im;Ulim=(int)Um;}
			if(chxR==2) {pfY=Yo-120; pfX=800;Ilim=0;Ulim=0;}
			if(chxR==3) {pfY=Yo-80; pfX=230;Ilim=80;Ulim=80;}
			// The same solution with 12 px subtracted for the forward diode gives 1560/(R+1).
			if(chxR==4) {int I1=(int)(1560./(R+1)); pfX=Xo+I1; pfY=Yo-(90-I1/20);Ilim=(int)Im;Ulim=(int)Um+12;}
			if(chxR==5) {int I1=(int)(200./(R+1)); pfX=Xo+I1; pfY=Yo-90-I1/20;Ilim=(int)Im;Ulim=(int)Um+80;}
		}
		if(chxG==3) {IlimG=Io;
			// If R at current Io would need more than Uo, the supply holds Uo and I=Uo*20/R;
			// otherwise it limits at Io. For Uo=160, Io=200, R=47: 9400>3200, so I=68 px (0.17 A)
			// at 8 V.
			if(chxR==1) {if(R*Io>Uo*20) {pfY=Yo-Uo;pfX=Xo+Uo*20/R;} else {pfX=Xo+Io;pfY=Yo-R*Io/20;}
				Ilim=(int)Im;Ulim=(int)Um;}
			if(chxR==2) {pfY=Yo-12; pfX=Xo+Io;Ilim=240;Ulim=12;}
			if(chxR==3) {pfY=Yo-80;Ilim=80;Ulim=80;
				// Above 80 px the reverse Zener conducts up to Io; otherwise no current flows and
				// F sits on the voltage axis at Uo.
				if(Uo>80) {pfX=Xo+Io;}
				else {pfY=Yo-Uo;pfX=Xo;}
			}
			if(chxR==4) {
				// Like the resistor case with Uo reduced by the 12 px drop; at or below it the
				// current is zero.
				if(Uo>12) {
					if(R*Io>(Uo-12)*20) {pfY=Yo-Uo;pfX=Xo+(Uo-12)*20/R;}
					else {pfX=Xo+Io;pfY=Yo-R*Io/20-12;}}
				else{pfY=Yo-Uo;pfX=Xo;}
			Ilim=(int)Im;Ulim=(int)Um+12;
			}
			if(chxR==5) {
				if(Uo>80) {
					if(R*Io>(Uo-80)*20) {pfY=Yo-Uo;pfX=Xo+(Uo-80)*20/R;}
					else {pfX=Xo+Io;pfY=Yo-R*Io/20-80;}}
				else{pfY=Yo-Uo;pfX=Xo;}
			Ilim=(int)Im;Ulim=(int)Um+80;
			}
		}
	// Diamond with vertices 6 px from F.
	int[] Xk={pfX-6,pfX,pfX+6,pfX},Yk={pfY,pfY-6,pfY,pfY+6};
	h.setColor(Color.magenta);
	h.fillPolygon(Xk,Yk,4);
		h.setFont(fSS1);
	h.drawString("F",pfX+4,pfY+16);
	String txta="",txtb="";
	String txt1="Ce point de fonctionnement ne convient pas",
		txt2="à cause du récepteur.",
		txt3="à cause du générateur et du récepteur.";
	val_I.setText("If = "+arrondi((pfX-Xo)/400.,3)+" A");
	val_U.setText("Uf = "+arrondi((Yo-pfY)/20.,2)+" V");
	// Warns when F exceeds the receiver's current or voltage limit, and names the generator too if
	// the current also exceeds IlimG.
	if(Ilim<pfX-Xo || Ulim<Yo-pfY) {
	txta=txt1;txtb=txt2;
	if(IlimG<pfX-Xo) txtb=txt3;
	}
	// A zero limit marks the diode-only cases that have no usable intersection.
	if(Ilim==0) val_I.setText("Indéterminé");
	if(Ulim==0) val_U.setText("Indéterminé");
	h.setFont(fSS1);
	h.setColor(rouge);
	h.drawString(txta,45,55);h.drawString(txtb,45,70);
}

	
//	utilitaire sélection ===============================
	public boolean select_X(int xx,int yy,int lx,int ly) {
	// Tests the coordinates stored at the last press or drag.
	return new Rectangle(xx,yy,lx,ly).contains(sX,sY);
	}
//	utilitaire placement composant ===============================
	void add_comp(Component component,Font ff, Color color,int xx,int yy,int lx,int ly) {
   component.setBounds(xx,yy,lx,ly); component.setFont(ff);
   component.setBackground(color); add(component);
	}
//	curseur ================================================================================================
	public void curseur1(Graphics h, int xx, int yy, int lx, int ly,int curs,Color col, Color col2,int rempl) {
	h.setColor(Color.lightGray);
	traitEpais(xx+2,yy+2,xx+lx,yy+2);
	h.setColor(col2);
	h.fillRect(xx+2,yy,curs,ly);
	h.setColor(col);
	if(rempl==0) traitEpais(xx+2,yy+4,xx+curs,yy+4);
	else traitEpais(xx+lx/2,yy+4,xx+curs,yy+4);
	h.setColor(Color.darkGray);
	h.drawRoundRect(xx,yy,lx,ly,2,2);
// 	===== La Flèche =============================================================
	int lc=10,hc0=8,hc=11,dc=lc/2,dhc=3;
	int curX[]=new int[5], curY[]=new int[5];
	int xx0=xx+curs;
	curX[0]=xx0-dc; curX[1]=xx0+dc; curX[2]=xx0+dc; curX[3]=xx0; curX[4]=xx0-dc;
	curY[0]=yy-dhc; curY[1]=yy-dhc; curY[2]=yy-dhc+hc0; curY[3]=yy-dhc+hc; curY[4]=yy-dhc+hc0;
	h.setColor(Color.gray);
	h.fillPolygon(curX,curY,5);
	h.setColor(Color.darkGray);
	h.drawPolygon(curX,curY,5);
	h.drawImage(curseur,xx+curs-7,yy-3,this);
	}
	void pointill(int xi,int yi,int xf,int yf,int dp,Color col) {
		// Splits the segment into n pieces about dp long and draws every other one; under dp long,
		// n is 0, the loop never runs and dx/n is never evaluated.
		double dx=xf-xi,dy=yf-yi,k=Math.sqrt(dx*dx+dy*dy);
		int n=(int)(k/dp);
		h.setColor(col);
		for(int i=0;i<n;i+=2) {
	h.drawLine((int)(xi+i*dx/n),(int)(yi+i*dy/n),(int)(xi+(i+1)*dx/n),(int)(yi+(i+1)*dy/n));}
	}

	/**
	 * Rounds |d| to p decimals as an integer and left-pads it to p digits. Splits off the last p
	 * digits after a comma and prefixes "-" for negative d. E.g. 0.0925 with p=3 gives 93, "093",
	 * then "0,093".
	 */
	String arrondi(double d,int p) {
		int d01=Math.abs((int)Math.round(d*Math.pow(10.,p)));
		String s1=""+d01;
		int d1=s1.length();
		while(d1<p) {
		s1="0"+s1;
		d1=s1.length();
		}
		String s=s1.substring(0,d1-p);
		if((d1-p)==0) s="0";
		String s2=s1.substring(d1-p,d1);
		if(d>=0.) s=s+","+s2;
		if(d<0.) s="-"+s+","+s2;
		return s;
	}

 	/**
 	 * Doubles the line one pixel down when it is mostly horizontal, otherwise one pixel right, for
 	 * a 2 px stroke.
 	 */
 	public void traitEpais(int xi, int yi ,int xf ,int yf)
 	{
 		h.drawLine(xi, yi, xf, yf);
 		if(Math.abs(xf-xi)>Math.abs(yf-yi)) h.drawLine(xi, yi+1, xf, yf+1);
 		else h.drawLine(xi+1, yi, xf+1, yf);
	}
//	===== DRAWING THE ARROW ============================================================================
	public void vecteur(int xi,int yi,int xf,int yf,boolean Epais) {
	// Draws nothing when the end x or y is 0.
	if(xf==0 || yf==0) return;
	// dy uses yi-yf because screen y points down; hence the +sin when the head strokes are placed.
	double ouv=0.3,lg=10.,dx=(xf-xi),dy=(yi-yf); 
		if(Epais) traitEpais(xi,yi,xf,yf);
		else h.drawLine(xi, yi, xf, yf);
		double ang=Math.atan2(dy,dx);
		// Segments shorter than 8 px on both axes get no head; otherwise two 10 px strokes meet
		// the tip at ±0.3 rad.
		if(Math.abs(xf-xi)<8 && Math.abs(yf-yi)<8) return;
		else
		{xi=(int)((xf-lg*Math.cos(ang+ouv))+0.5); yi=(int)((yf+lg*Math.sin(ang+ouv))+0.5);
			if(Epais) traitEpais(xi,yi,xf,yf);
			else h.drawLine(xi, yi, xf, yf);
			xi=(int)((xf-lg*Math.cos(ang-ouv))+0.5); yi=(int)((yf+lg*Math.sin(ang-ouv))+0.5);
			if(Epais) traitEpais(xi,yi,xf,yf);
			else h.drawLine(xi,yi, xf,yf);
		}
	}
	public void paint(Graphics g) {update(g);}
	/**
	 * Builds the frame in ima and copies it in one drawImage, so the screen gets only finished
	 * frames.
	 */
	public void update(Graphics g) {
		fond(); courbes1(); courbes2(); courbes3(); pt_fonct();
		g.drawImage(ima,0,0,this);
	}
}
