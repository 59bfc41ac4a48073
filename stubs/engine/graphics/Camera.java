// Stand-in for the 3D engine's camera: it only keeps where it was moved and how it was turned.
package engine.graphics;

public class Camera extends ModelNode {
	public void moveTo(double x,double y,double z){setPosition((float)x,(float)y,(float)z);}
}
